/*
 * Holds one product of an order with its prices as Double. It formats the sale price, the original
 * price and their difference as strings rounded half-up to two decimals.
 */
package com.dorritro.order.bean

import android.icu.text.DecimalFormat

import java.math.BigDecimal
import java.math.RoundingMode

data class GoodsBean(
    val softCode: String?,
    val productName: String?,
    //售卖价格
    val productPrice: Double,
    //原价
    val msrpPrice: Double,
    //订阅/单买
    val salesModel: Int,
    val salesCycle: Int,
    //订阅商品周期单位，保留字段
    val salesCycleUnit: Int,
    //1年、2季、3月
    val specification: Int,
    val exchangePointOfSaleNum: Int,
    //针对gateway：3为尼桑，其他为雷诺
    val brandCategory: Int
){
    /**
     * 售卖价格(字符串，精度2位)
     */
    fun getProductPriceStr(): String{
        // BigDecimal(Double) takes the exact binary value, which is then rounded half-up to 2
        // places and formatted with "0.00#", so 12.5 gives "12.50".
        return DecimalFormat("0.00#").format(BigDecimal(productPrice).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * 原价(字符串，精度2位)
     */
    fun getMsrpPriceStr(): String{
        return DecimalFormat("0.00#").format(BigDecimal(msrpPrice).setScale(2, RoundingMode.HALF_UP))
    }

    /**
     * 折扣金额(字符串，精度2位)
     */
    fun getDiscountStr(): String{
        // The difference is taken on the raw Doubles before rounding, so a sale price above
        // msrpPrice gives a negative amount.
        val discountAmount = msrpPrice - productPrice
        return DecimalFormat("0.00#").format(BigDecimal(discountAmount).setScale(2, RoundingMode.HALF_UP))
    }

}
