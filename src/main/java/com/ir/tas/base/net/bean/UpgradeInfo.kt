/*
 * Wraps an optional UpgradeBean payload with an integer response code and an optional message.
 */
package com.ir.tas.base.net.bean

import java.io.Serializable

data class UpgradeInfo(

    var resp_code: Int,
    var resp_msg: String?,
    var data: UpgradeBean?

) : Serializable
