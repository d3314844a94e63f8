/*
 * Shows one order's details fetched from the server by order number, and lets the user copy the
 * number, open subscription management or delete the order. The number arrives as an intent extra
 * set by the companion's startActivity. On creation requestDetail reads it, issues a GET, parses
 * the data into an OrderBean and passes it to refreshUI, which fills every view and wires the
 * click listeners. Deletion goes through a confirmation dialog to requestDelOrder, which posts the
 * same number, broadcasts OrderDelEvent on success and closes the screen.
 */
package com.dorritro.order.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.SpanBuilder
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.lms.sdk.utils.NetworkUtil
import com.dorritro.lms.sdk.utils.StringUtils
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.dorritro.order.R
import com.dorritro.order.bean.GoodsBean
import com.dorritro.order.bean.OrderBean
import com.dorritro.order.databinding.ActivityOrderDetailBinding
import com.dorritro.order.event.OrderDelEvent
import com.dorritro.order.util.StrTimeUtil
import org.greenrobot.eventbus.EventBus

/**
 * Des: 订单详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_order_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per creation, so a recreated activity fetches the order again.
        requestDetail() //网络请求订单详情数据
    }

    /**
     * 网络请求订单详情数据
     */
    private fun requestDetail() {
        // When offline, the error text is shown and no request is made; nothing here retries
        // later.
        if (!NetworkUtil.isConnected(this)) {
            binding.tvErrorTips.setText(R.string.network_is_abnormal_check_the_network)
            binding.tvErrorTips.visibility = View.VISIBLE
            return
        }
        showLoadingDialog()

        // A missing extra becomes an empty string, and the request is still sent with it.
        val orderNo: String = intent.getStringExtra(KEY_ORDER_NO) ?: ""
        val url: String = UrlConstant.BASE_URL + "api/v1/pay/outMallOrder/orderDateils"
        val params = RequestParams()
        params.addQueryStringParameter("orderNo", orderNo)

        HttpProxy.instant.get(url, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                dismissLoadingDialog()
                val bean = ResponseBean.convertCommonBean(response, null)
                // Only code 2000 counts as success. Any other code is turned into a message by
                // StringUtils.getResString, which is shown both inline and as a toast.
                if (bean.code == 2000) {
                    val orderBean = Gson().fromJson<OrderBean>(bean.data, OrderBean::class.java)
                    refreshUI(orderBean) //请求数据完成后刷新界面
                } else {
                    val str: String = StringUtils.getResString(this@OrderDetailActivity, bean.code)
                    binding.tvErrorTips.text = str
                    binding.tvErrorTips.visibility = View.VISIBLE
                    TToast.shortToast(this@OrderDetailActivity, str)
                }
            }

            override fun onFail(e: Exception) {}
            // Dismisses the loading dialog and shows the message resolved from errorCode, in the
            // same way as a non-success response.
            override fun onFail(failMsg: String, errorCode: String) {
                dismissLoadingDialog()
                val str: String = StringUtils.getResString(this@OrderDetailActivity, errorCode)
                binding.tvErrorTips.text = str
                binding.tvErrorTips.visibility = View.VISIBLE
                TToast.shortToast(this@OrderDetailActivity, str)
            }

        })
    }


    /**
     * 请求数据完成后刷新界面
     */
    private fun refreshUI(order: OrderBean) {
        // order.status 3:已完成, 5:已退款, 其余为处理中

        binding.clState.visibility = View.VISIBLE
        // The content and delete button stay hidden until a successful response. The error tips
        // are hidden here so that a previous failure message disappears.
        binding.scrollContent.visibility = View.VISIBLE
        // This is overridden further down by order.canDelete, so the final visibility depends on
        // that flag.
        binding.tvDelete.visibility = View.VISIBLE
        binding.tvErrorTips.visibility = View.GONE

        // The screen describes only this first item; when it is null, its fields below fall back
        // to empty text or hidden rows.
        val firstGood: GoodsBean? = order.firstGood
        when (order.status) {
            3 -> {
                binding.ivState.setImageResource(R.drawable.order_svg_state_complete)
                binding.tvState.setText(R.string.step_completed)
                binding.tvTips.visibility = View.GONE
            }
            5 -> {
                binding.ivState.setImageResource(R.drawable.order_svg_state_refunded)
                binding.tvState.setText(R.string.order_status_refunded)
                binding.tvTips.visibility = View.GONE
            }
            else -> {
                binding.ivState.setImageResource(R.drawable.order_svg_state_processing)
                binding.tvState.setText(R.string.order_processing)
                binding.tvTips.visibility = View.VISIBLE
            }
        }

        binding.tvName.text = firstGood?.productName
        when (order.productType) {
            3 ->{ //网关
                // A null firstGood, or any brandCategory other than 3, takes the else branch.
                if(firstGood != null && firstGood.brandCategory == 3) {//日产网关
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_gateway_nissan)
                } else {//雷诺网关
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_gateway_renault)
                }
            }
            4 -> { //AI
                binding.ivImage.setImageResource(R.drawable.order_ic_image_ai)
            }
            else -> {
                // Matching ignores case and the first matching branch wins. A null softCode fails
                // every check and gets the default image.
                val softCode = firstGood?.softCode

                if (softCode?.contains("carsw", true) == true) { //诊断软件
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_diag)
                } else if (softCode?.contains("carimmosw", true) == true) { //防盗软件
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_immo)
                } else if (softCode?.contains("carmotosw", true) == true) {
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_moto)
                } else {
                    binding.ivImage.setImageResource(R.drawable.order_ic_image_default)
                }
            }

        }




        if (order.productType == 3 || order.productType == 4) { //网关或AI
            binding.tvTimeOrSnTitle.setText(R.string.validity)
            if(firstGood == null) {
                binding.tvTimeOrSnValue.text = ""
                binding.tvSpecsValue.text = ""
            } else {
                // Example: salesCycle 1 with salesCycleUnit 0 gives "1" followed by the
                // real_time_day string; any other unit uses the year string.
                binding.tvTimeOrSnValue.text = "${firstGood.salesCycle}${getString(if(firstGood.salesCycleUnit == 0) R.string.real_time_day else R.string.year)}"
                // The plural string is used only above 1, so a count of 1 gives "1 " plus the
                // sub_package string.
                binding.tvSpecsValue.text = "${firstGood.exchangePointOfSaleNum} ${getString(if(firstGood.exchangePointOfSaleNum > 1) R.string.sub_packages else R.string.sub_package)}"
            }
        } else {//SN
            binding.tvTimeOrSnTitle.setText(R.string.serialnumber)
            binding.tvTimeOrSnValue.text = order.sn

            // A null firstGood or any specification other than 1–3 gives empty text. salesModel 0
            // picks the one-off wording and any other value picks the subscription wording.
            binding.tvSpecsValue.text = when(firstGood?.specification) {
                1 -> {
                    getString(if(firstGood.salesModel == 0) R.string.year else R.string.subscribe_year)
                }
                2 -> {
                    getString(if(firstGood.salesModel == 0) R.string.single_quarter else R.string.subscribe_quarter)
                }
                3 -> {
                    getString(if(firstGood.salesModel == 0) R.string.single_month else R.string.subscribe_month)
                }
                else -> {
                    ""
                }
            }
        }

        if (order.productType == 3 || order.productType == 4) { //网关或AI
            binding.tvAccountTitle.visibility = View.VISIBLE
            binding.tvAccountValue.visibility = View.VISIBLE
            // The account row appears only for product types 3 and 4; the else branch also clears
            // its text.
            binding.tvAccountValue.text = order.equityAccount
        } else {//SN
            binding.tvAccountTitle.visibility = View.GONE
            binding.tvAccountValue.visibility = View.GONE
            binding.tvAccountValue.text = ""
        }

        binding.tvTimeValue.text = StrTimeUtil.format(order.createTime)
        binding.tvOrderNumValue.text = order.orderNo

        if (firstGood == null) {
            binding.tvAmountValue.text = ""
            binding.tvDiscountTitle.visibility = View.GONE
            binding.tvDiscountValue.visibility = View.GONE
        } else {
            // Example: msrpPrice 100 and productPrice 80 shows the MSRP string and reveals the
            // discount row. When the two are equal, the product price is shown and the discount
            // row is hidden.
            binding.tvAmountValue.text = "$" + if(firstGood.msrpPrice > firstGood.productPrice) firstGood.getMsrpPriceStr() else firstGood.getProductPriceStr()
            binding.tvDiscountTitle.visibility = if(firstGood.msrpPrice > firstGood.productPrice) View.VISIBLE else View.GONE
            binding.tvDiscountValue.visibility = if(firstGood.msrpPrice > firstGood.productPrice) View.VISIBLE else View.GONE
            // The discount text is set even while its row is hidden.
            binding.tvDiscountValue.text = "-$ " + firstGood.getDiscountStr()
        }

        // The refund row appears only for status 5, although its time text is always formatted.
        binding.tvRefundedTitle.visibility = if (order.status == 5) View.VISIBLE else View.GONE
        binding.tvRefundedValue.visibility = if (order.status == 5) View.VISIBLE else View.GONE
        binding.tvRefundedValue.text = StrTimeUtil.format(order.refundTime)

        binding.tvPayTypeTitle.visibility = if (order.chargeType != 0) View.VISIBLE else View.GONE
        binding.tvPayTypeValue.visibility = if (order.chargeType != 0) View.VISIBLE else View.GONE
        // Only chargeType 1 shows auto-renew; any other non-zero type shows point-card payment.
        // Type 0 hides both views, so the label chosen then is never seen.
        binding.tvPayTypeValue.setText(if (order.chargeType == 1) R.string.auto_renew else R.string.point_card_payment)

        // The drawable is passed only for chargeType 2; every other type passes 0.
        binding.tvActualValue.setOnlyDrawableStart(if(order.chargeType == 2) R.drawable.order_ic_money else 0)

        if (order.chargeType == 2) {// 实付款显示点数
            // Point payments show the point count with no currency sign, and a null total shows 0.
            binding.tvActualValue.text =  (order.totalExchangePoint ?: 0).toString()
        } else {
            // Builds the "$" sign at size 11 followed by the formatted total, so the sign is
            // styled separately from the amount.
            binding.tvActualValue.text = SpanBuilder()
                .appendSize("$", 11f)
                .append(order.getTotalAmountStr())
        }

        // Uses the same salesModel value 1 that selects the subscription wording above.
        binding.llManageSubscribe.visibility = if(firstGood != null && firstGood.salesModel == 1) View.VISIBLE else View.GONE
        binding.tvDelete.visibility = if(order.canDelete) View.VISIBLE else View.GONE

        // Listeners are set on each refresh, and each one replaces the previous listener on the
        // same view.
        binding.flCopy.setOnClickListener {
            ClipboardUtils.copyText(order.orderNo)
            TToast.shortToast(this, R.string.copy_success)
        }
        binding.llManageSubscribe.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Checks that some app can handle the link before starting it, because starting an
            // intent with no handler would throw.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
        binding.tvDelete.setOnClickListener {
            TipDialog.Builder(this)
                .setMessage(R.string.delete_order_tips)
                .setCancelListener(R.string.app_cancel)
                .setPositiveListener(R.string.app_confirm) {
                    // Deletion runs only after the user confirms; cancelling just closes the
                    // dialog.
                    requestDelOrder()
                }
                .create().show()
        }
    }

    /**
     * 请求删除订单
     */
    fun requestDelOrder() {
        // Offline shows only a toast, without the loading dialog or any request.
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.network_is_abnormal_check_the_network)
            return
        }
        showLoadingDialog()

        val url: String = UrlConstant.BASE_URL + "api/v1/pay/outMallOrder/deleteOrderByIds"
        val params = RequestParams()
        // Sends a single-element array holding the same number as the detail request, taken from
        // the intent rather than from the loaded order.
        val orderNos: Array<String> = arrayOf(intent.getStringExtra(KEY_ORDER_NO) ?: "")

        params.addBodyParameter("orderNos", orderNos)
        HttpProxy.instant.post(url, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                dismissLoadingDialog()
                val bean = ResponseBean.convertCommonBean(response, null)
                if (bean.code == 2000) {
                    // Notifies EventBus subscribers that an order was deleted, then closes this
                    // screen.
                    EventBus.getDefault().post( OrderDelEvent())
                    finish()
                } else {
                    // On failure the screen stays open and only a toast with the resolved message
                    // is shown.
                    TToast.shortToast(this@OrderDetailActivity, StringUtils.getResString(this@OrderDetailActivity, bean.code))
                }
            }

            override fun onFail(e: Exception) {}
            override fun onFail(failMsg: String, errorCode: String) {
                dismissLoadingDialog()
                TToast.shortToast(this@OrderDetailActivity, StringUtils.getResString(this@OrderDetailActivity, errorCode))
            }

        })
    }

    companion object {
        /**
         * Shared by startActivity and both requests, so the extra written there is the one read
         * back here.
         */
        private const val KEY_ORDER_NO = "KEY_ORDER_NO"

        /**
         * 进入到详情页
         */
        fun startActivity(context: Context, orderNo: String) {
            // Callers should open the screen through this method so the order number extra is
            // always present.
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra(KEY_ORDER_NO, orderNo)
            context.startActivity(intent)
        }
    }
}
