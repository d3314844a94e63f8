package com.dorritro.module.thermal.ir.report.bean

import java.io.Serializable

/**
 * An IR report: its information and detection conditions (first step) and one block per IR photo
 * with the temperatures entered for it (second step). Each value goes into the report only when its
 * switch is on (the is_* flags, 1 on, 0 off).
 */
data class ReportBean(
    var report_info: ReportInfoBean = ReportInfoBean(),
    var detection_condition: ReportConditionBean = ReportConditionBean(),
    var infrared_data: ArrayList<ReportIRBean> = ArrayList(),
) : Serializable

data class ReportInfoBean(
    var report_name: String = "",
    var report_author: String = "",
    var is_report_author: Int = 1,
    var report_date: String = "",
    var is_report_date: Int = 1,
    var report_place: String = "",
    var is_report_place: Int = 1,
    var report_watermark: String = "",
    var is_report_watermark: Int = 1,
) : Serializable

data class ReportConditionBean(
    var ambient_humidity: String = "",
    var is_ambient_humidity: Int = 1,
    var ambient_temperature: String = "",
    var is_ambient_temperature: Int = 1,
    var emissivity: String = "",
    var is_emissivity: Int = 1,
    var test_distance: String = "",
    var is_test_distance: Int = 1,
) : Serializable

/**
 * One IR photo of the report: the picture (a file of the gallery, then the address it was uploaded
 * to) and the temperatures of the whole picture and of its points, lines and areas.
 */
data class ReportIRBean(
    var picture_path: String = "",
    var picture_url: String = "",
    var full_graph_data: ReportTempBean? = null,
    var point_data: ArrayList<ReportTempBean> = ArrayList(),
    var line_data: ArrayList<ReportTempBean> = ArrayList(),
    var surface_data: ArrayList<ReportTempBean> = ArrayList(),
) : Serializable

data class ReportTempBean(
    var max_temperature: String = "",
    var is_max_temperature: Int = 1,
    var min_temperature: String = "",
    var is_min_temperature: Int = 1,
    var mean_temperature: String = "",
    var is_mean_temperature: Int = 1,
    var comment: String = "",
    var is_comment: Int = 1,
) : Serializable

/** A report as the account server lists it. */
data class ReportData(
    var id: Int = 0,
    var createTime: Long = 0,
    var report: ReportBean = ReportBean(),
) : Serializable
