/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 */
package com.jieli.jl_bt_ota.model.base;

public class CommandBase {
}
