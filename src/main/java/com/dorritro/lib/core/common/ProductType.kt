package com.dorritro.lib.core.common

/**
 * Product name strings for each device model. Compare against these constants rather than
 * literals, since several values differ from the constant names, such as TCLite and TC_PLUS.
 */
object ProductType {
    /**
     * TopInfrared device. TC007
     */
    const val PRODUCT_NAME_TC007 = "TC007"

    /**
     * TopInfrared device. TC004
     */
    const val PRODUCT_NAME_TC004 = "TC004"


    /**
     * Lite series
     */
    const val PRODUCT_NAME_TC001LITE = "TCLite"

    /**
     * TopInfrared device. TC005
     */
    const val PRODUCT_NAME_TC005 = "TC005"


    const val PRODUCT_NAME_TC001_MAX = "TC001_Max"

    /**
     * TopInfrared device.
     */
    const val PRODUCT_NAME_TC = "TC001"

    /**
     * TopInfrared TS001 device
     */
    const val PRODUCT_NAME_TS = "TS001"

    /**
     * TopInfrared TS004 device
     */
    const val PRODUCT_NAME_TS004 = "TS004"

    /**
     * TopInfrared pro TS004 device
     */
    const val PRODUCT_NAME_TS004_PRO = "TS004Pro"

    const val PRODUCT_NAME_LINE = "LINE"
    const val PRODUCT_NAME_TC002C_DUO = "TC002C_DUO"

    /**
     * TopInfrared TC plus
     */
    const val PRODUCT_NAME_TCP = "TC_PLUS"
}
