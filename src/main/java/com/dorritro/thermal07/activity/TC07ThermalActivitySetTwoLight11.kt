/*
 * Declares a private TC07ThermalActivity extension, visible only in this file, whose body has no
 * statements.
 */
package com.dorritro.thermal07.activity

private fun TC07ThermalActivity.setTwoLight11() {

}
