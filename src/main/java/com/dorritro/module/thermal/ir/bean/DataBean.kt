package com.dorritro.module.thermal.ir.bean

import com.dorritro.thermal.base.bean.EnvironBean

/** A measurement setting of the IR settings list: the environment bean the live views read. */
typealias DataBean = EnvironBean
