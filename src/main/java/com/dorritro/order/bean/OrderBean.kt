/*
 * Holds one order as parsed from the order list response, with helpers for showing its amount,
 * deciding whether it can be deleted and picking its first goods entry.
 */
package com.dorritro.order.bean

import android.icu.text.DecimalFormat
import java.math.BigDecimal
import java.math.RoundingMode

data class OrderBean(
    val orderNo: String,
    val createTime: String?,
    val status: Int,
    val chargeType: Int,
    val productType: Int,
    val totalExchangePoint: Int?,
    val totalAmount: Double,
    val refundTime: Long,
    val sn: String?,
    val equityAccount: String?,
    var mallOrderDetailsResVOS: List<GoodsBean>?
) {
    fun getTotalAmountStr(): String {
        //保留两位小数
        val scale = BigDecimal(totalAmount).setScale(2, RoundingMode.HALF_UP)
        // The exact binary value of the double is rounded half up to two places first, so 3 gives
        // "3.00" and 12.5 gives "12.50".
        return DecimalFormat("0.00#").format(scale)
    }

    val canDelete: Boolean
        get() {
            //状态为 3 或 5 的订单才能删除
            return status == 3 || status == 5
        }

    val firstGood: GoodsBean?
        get() {
            // A null or empty goods list gives null.
            if (mallOrderDetailsResVOS.isNullOrEmpty()) {
                return null
            }
            return mallOrderDetailsResVOS?.first()
        }
}
