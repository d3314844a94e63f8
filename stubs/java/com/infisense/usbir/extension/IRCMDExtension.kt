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

/** Sets the picture's contrast (0..100). */
fun IRCMD.setContrast(level: Int) {
    setPropImageContrast(level)
}

/** Sets the picture's detail enhancement (0..100). */
fun IRCMD.setEnhanceLevel(level: Int) {
    setPropImageDetail(level)
}
