// Stand-in for the Infisense USB dual-camera SDK (com.infisense.usbdual, vendor, not served): its
// constants: the IR sensor's size and the messages its camera classes send to a screen's handler.
package com.infisense.usbdual;

public class Const {
    public static final int IR_WIDTH = 256;
    public static final int IR_HEIGHT = 192;

    public static final int HANDLE_CONNECT = 10001;
    public static final int HANDLE_REGISTER = 10002;
    public static final int RESTART_USB = 10003;
    public static final int SHOW_LOADING = 10004;
    public static final int HIDE_LOADING = 10005;
    public static final int SHOW_RESTART_MESSAGE = 10006;

    /** Whether the IR camera is open (set by USBMonitorManager). */
    public static volatile boolean isDeviceConnected = false;
}
