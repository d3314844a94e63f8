package com.dorritro.upgrademodel.utils

enum class FilePathType {
    FIRMWARE_PATH,//下位机固件存放路径及名称
    FIRMWARE_PATH_BACK,//下位机固件备份路径及名称
    BLUETOOTH_FIRMWARE_PATH,//蓝牙固件存放路径及名称
    BLUETOOTH_FIRMWARE_PATH_BACK,//蓝牙固件存放备份路径及名称
    DOWNLOAD_PATH//固件升级包下载存放路径
}
