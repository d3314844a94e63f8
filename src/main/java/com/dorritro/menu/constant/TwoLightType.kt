package com.dorritro.menu.constant

/**
 * Items of the dual-light menu. TWO_LIGHT_1, TWO_LIGHT_2, IR and LIGHT are the fusion modes (one is
 * chosen); P_IN_P, BLEND_EXTENT and CORRECT are switched on and off.
 */
enum class TwoLightType {
    TWO_LIGHT_1,
    TWO_LIGHT_2,
    IR,
    LIGHT,
    P_IN_P,
    BLEND_EXTENT,
    CORRECT
}
