package com.dorritro.lib.core.device

/**
 * 有线设备类型
 */
enum class DeviceLineType {
    /** TC001 */
    TC001,

    /** TS001 */
    TS001,

    /** TC001 Plus */
    TC001_PLUS,

    /** TC001 Max */
    TC001_MAX,

    /** TC002C_DUO */
    TC002C_DUO,

    /** M256 */
    M256,

    /** UNKNOWN */
    UNKNOWN
}
