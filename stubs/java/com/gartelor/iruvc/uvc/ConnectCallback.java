// Stand-in for the camera SDK's UVC layer (com.gartelor.iruvc.uvc, not in the tree, not served):
// what a camera opener reports once the device's command channel and camera are open.
package com.gartelor.iruvc.uvc;

import com.gartelor.iruvc.ircmd.IRCMD;

public interface ConnectCallback {
    void onIRCMDCreate(IRCMD ircmd);

    void onCameraOpened(UVCCamera uvcCamera);
}
