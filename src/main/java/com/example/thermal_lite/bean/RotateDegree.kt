package com.example.thermal_lite.bean

/** The lite screens' rotation is the camera component's one. */
typealias RotateDegree = com.gartelor.commoncomponent.bean.RotateDegree
