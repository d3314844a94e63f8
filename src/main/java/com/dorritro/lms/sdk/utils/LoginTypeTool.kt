/*
 * Each constant is compared with LMS.mLoginType. Every check reads that value at each call, so it
 * follows any later change. Any value without a constant, such as 0 or 9, makes every check false.
 */
package com.dorritro.lms.sdk.utils

import com.dorritro.lms.sdk.LMS

/**
 * Which product the account SDK runs in, from LMS.mLoginType. This app is none of the named ones
 * (type 0).
 */
const val LOGIN_TYPE_TOPSCAN = 1
const val LOGIN_TYPE_CAR_PAL = 2
const val LOGIN_TYPE_ARTI_DIAG = 3
const val LOGIN_TYPE_ARTI_DIAG_800 = 4
const val LOGIN_TYPE_ARTI_DIAG_500 = 5
const val LOGIN_TYPE_DORRITRO_ONE = 6
const val LOGIN_TYPE_ULTRA_DIAG = 7
const val LOGIN_TYPE_TS001 = 8
const val LOGIN_TYPE_GOOLOO_OBD = 10
const val LOGIN_TYPE_EC002 = 11
const val LOGIN_TYPE_BATTERY = 12
const val LOGIN_TYPE_TOP_VCI_PRO = 13

fun isTopscan() = LMS.mLoginType == LOGIN_TYPE_TOPSCAN
fun isCarPal() = LMS.mLoginType == LOGIN_TYPE_CAR_PAL
/**
 * This one is a property, so Kotlin callers write isArtiDiag without parentheses.
 */
val isArtiDiag get() = LMS.mLoginType == LOGIN_TYPE_ARTI_DIAG
fun isArtiDiag800() = LMS.mLoginType == LOGIN_TYPE_ARTI_DIAG_800
fun isArtiDiag500() = LMS.mLoginType == LOGIN_TYPE_ARTI_DIAG_500
fun isDorritroOne() = LMS.mLoginType == LOGIN_TYPE_DORRITRO_ONE
fun isUltraDiag() = LMS.mLoginType == LOGIN_TYPE_ULTRA_DIAG
fun isTs001() = LMS.mLoginType == LOGIN_TYPE_TS001
fun isGoolooObd() = LMS.mLoginType == LOGIN_TYPE_GOOLOO_OBD
fun isEc002() = LMS.mLoginType == LOGIN_TYPE_EC002
fun isBattery() = LMS.mLoginType == LOGIN_TYPE_BATTERY
fun isTopVciPro() = LMS.mLoginType == LOGIN_TYPE_TOP_VCI_PRO
