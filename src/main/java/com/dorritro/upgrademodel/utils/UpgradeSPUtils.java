/*
 * Key names for upgrade state stored through SPUtils; LAST_BLE_MFWVERSION holds the last read
 * Bluetooth firmware version used by getBleSoft. Renaming a key leaves existing stored values
 * unreachable.
 */
package com.dorritro.upgrademodel.utils;

public class UpgradeSPUtils {
    public static final String GOTO_BLE_RECOVERY = "goto_ble_recovery";//是否已进入蓝牙恢复模式

    public static final String LAST_BLE_MFWVERSION = "last_mBleFwVersion";//上次读取的蓝牙模块固件版本

    public static final String BLUETOOTH_UPGRADE_INFO = "BLUETOOTH_UPGRADE_INFO";//是否进行了蓝牙模块升级标识

    public static final String BLUETOOTH_UPGRADE_VERSION_COMPARE="bluetooth_upgrade_version_compare";//版本比对成功结果

    public static final String BLUETOOTH_UPGRADE_STEP="bluetooth_upgrade_step";//表示蓝牙模块升级步骤

    public static final String BUILT_IN_VERSION = "built_in_version";//设备内置版本号

    public static final String NOT_VERIFIED_FIRMWARE = "not_verified_firmware";//表示没有进行校验的固件包

}
