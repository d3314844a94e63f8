package com.dorritro.thermal07

import com.dorritro.thermal07.activity.TC07ThermalActivity

/**
 * The TC007 live view under the name the older helpers of this package use (its route is
 * /tc007/IRThermal07Activity).
 */
typealias IRThermal07Activity = TC07ThermalActivity
