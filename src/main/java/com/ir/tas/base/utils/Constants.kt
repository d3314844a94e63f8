/*
 * Holds shared constants as Java-visible statics: folder names, save-name format patterns, a
 * discovery broadcast string and a search timeout.
 */
package com.ir.tas.base.utils

class Constants {

    companion object {

        @JvmStatic
        val DIR_PATH= "iUVC"

        @JvmStatic
        val IRV_PATH = "irv"

        @JvmStatic
        val FIRMWARE_PATH= "Firmware"

        /**
         * The %s placeholder is filled by a format call, giving names such as "<name>.jpg".
         */
        @JvmStatic
        val FILE_SAVE_NAME_IMAGE = "%s.jpg"

        @JvmStatic
        val FILE_SAVE_NAME_VIDEO = "%s.mp4"

        //发现节点，应用广播内容
        const val BROADCAST_CONTENT = "IRCAMERA_DISCOVERY"

        /**
         * This is a var, so any caller may change it at runtime; the default 15 * 1000 gives
         * 15000.
         */
        @JvmStatic
        var SEARCH_TIMEOUT = 15 * 1000
    }
}
