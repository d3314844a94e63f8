/*
 * Key strings for the serializable extras passed between report screens; each key's value is the
 * same as its name.
 */
package com.dorritro.module.thermal.ir.report.activity

/** Extras the report screens hand on. */
object ExtraKey {
    const val REPORT_INFO = "REPORT_INFO"
    const val REPORT_CONDITION = "REPORT_CONDITION"
    const val REPORT_IR_LIST = "REPORT_IR_LIST"
    const val REPORT_BEAN = "REPORT_BEAN"
    const val REPORT_DATA = "REPORT_DATA"
}
