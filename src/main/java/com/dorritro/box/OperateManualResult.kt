/*
 * A data class for a manual record. update() copies url, fileSize, fileName, version and
 * languageId from another instance onto this one in place and returns this; id and productId are
 * left unchanged.
 */
package com.dorritro.box

data class OperateManualResult(var id: Long? = 0,
                               var productId: String = "",
                               var url: String,
                               var fileSize: Long,
                               var fileName: String,
                               var version: Int,
                               var languageId: Int
) {
    /**
     * 覆盖更新部分字段
     */
    fun update(data: OperateManualResult) = apply {
        url = data.url
        fileSize = data.fileSize
        fileName = data.fileName
        version = data.version
        languageId = data.languageId
    }
}
