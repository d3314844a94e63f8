package com.dorritro.menu.constant

/**
 * Items of the settings menu.
 */
enum class SettingType {
    ALARM,
    CONTRAST,
    DETAIL,
    FONT,
    MIRROR,
    PSEUDO_BAR,
    ROTATE
}
