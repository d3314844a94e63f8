package com.dorritro.lms.sdk.network

/**
 * file is held as a String rather than as bytes or a File object.
 */
data class UploadReportFileRequest(
    var file: String,   // 文件
    var businessId: Int,   // 报告ID
    var businessType: Int,   // 业务类型
    var productType: Int,  // 设备类型
)
