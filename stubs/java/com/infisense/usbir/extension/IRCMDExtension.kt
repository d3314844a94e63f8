// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): its Kotlin
// extensions of the camera's command channel.
package com.infisense.usbir.extension

import com.gartelor.iruvc.ircmd.IRCMD

/** Turns the camera's automatic shutter on or off. */
fun IRCMD.setAutoShutter(isAutoShutter: Boolean) {
    setPropAutoShutterParameter(isAutoShutter)
}

/** Mirrors the camera's image or restores it. */
fun IRCMD.setMirror(isMirror: Boolean) {
    setPropImageMirror(isMirror)
}
