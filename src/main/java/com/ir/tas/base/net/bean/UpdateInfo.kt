/*
 * Models a response made of an integer code, an optional message and an optional list of entries,
 * each describing one version record whose fields may all be null.
 */
package com.ir.tas.base.net.bean

import java.io.Serializable

data class UpdateInfo(

    var code: Int,
    var msg: String?,
    var data: List<Info>?

) : Serializable {
    /**
     * As an inner class, each Info keeps a reference to its enclosing UpdateInfo, so an entry can
     * only be created through one.
     */
    inner class Info(
        var productionId: Int?,
        var suit: String?,
        var model: String?,
        var pn: String?,
        var otaVersion: String?,
        var version: Int?,
        var state: Int?,
        var createTime: String?,
        var createBy: String?,
        var hash: String?,
        var otaPath: String?,
        var fileSize: Long?,
        var comment: String?,
        var otaVersionState: Int?
    ) : Serializable
}
