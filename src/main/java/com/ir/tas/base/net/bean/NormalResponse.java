/*
 * Reply envelope whose Data payload stays as raw JSON text.
 */
package com.ir.tas.base.net.bean;

public class NormalResponse extends BaseResponse<String> {
}
