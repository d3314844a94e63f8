/*
 * Receives UDP search replies, error messages and the timeout stop.
 */
package com.ir.tas.utils.connect;

public interface UDPListener {
    void onReceive(String msg);
    void onError(String errorMsg);
    void onStop();

}
