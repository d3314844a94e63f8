package com.dorritro.upgrademodel.utils

enum class UpgradeState { //升级状态
    INSTALLING,//升级中
    VERIFICATION,//校验
    INSTALLATION_COMPLETE,//升级完成
    INSTALLATION_FAILED//升级失败
}
