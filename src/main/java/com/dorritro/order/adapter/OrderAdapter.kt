/*
 * Renders each order in the view model's dataList as one list row. It picks the status label,
 * amount, validity text and image from the order's charge type, product type, status and first
 * good. The adapter keeps no list of its own: the item count, the binding and the check state all
 * read viewModel.dataList and viewModel.selectList by adapter position. The isEdit flag decides
 * what a row tap does: in edit mode it toggles selection through viewModel.changeSelect, otherwise
 * it opens OrderDetailActivity with the order number. Changing isEdit rebinds every row.
 */
package com.dorritro.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.order.R
import com.dorritro.order.activity.OrderDetailActivity
import com.dorritro.order.bean.OrderBean
import com.dorritro.order.databinding.ItemOrderBinding
import com.dorritro.order.util.StrTimeUtil
import com.dorritro.order.viewmodel.OrderViewModel

/**
 * Description：order list adapter
 */
class OrderAdapter(val context: Context, val viewModel: OrderViewModel) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    /**
     * Edit mode flag, also copied into each row's binding so the item layout can react to it.
     */
    var isEdit = false
        set(value) {
            // Only a real change triggers the full rebind, so assigning the same value again does
            // nothing.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        return ViewHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes viewModel.dataList directly, and the same integer is looked up in
        // selectList.
        val bean = viewModel.dataList[position]
        holder.binding.isEdit = isEdit

        // auto renew label is only shown for charge type 1
        holder.binding.tvAutoRenew.visibility = if (bean.chargeType != 1) View.INVISIBLE else View.VISIBLE

        //order name 此处不区分4.0或6.0，只取第一个商品的名字
        holder.binding.tvName.text = bean.firstGood?.productName

        //check box status
        holder.binding.ivCheck.isEnabled = bean.canDelete
        // Selection lives in the view model by position, not in the holder, because RecyclerView
        // reuses holders for other rows.
        holder.binding.ivCheck.isSelected = viewModel.selectList.contains(position)

        //order date
        holder.binding.tvTime.text = StrTimeUtil.format(bean.createTime)

        //order status：3已完成、5已退款，其他为处理中
        when (bean.status) {
            // Status 3 is completed (grey), 5 is refunded (red), and any other value falls to the
            // processing style (amber).
            3 -> {
                holder.binding.tvStatus.setText(R.string.step_completed)
                holder.binding.tvStatus.setTextColor(0xFF999999.toInt())
                holder.binding.tvStatus.setBackgroundResource(R.drawable.order_shape_corners03_solid_10_ff)
            }
            5 -> {
                holder.binding.tvStatus.setText(R.string.order_status_refunded)
                holder.binding.tvStatus.setTextColor(0xFFF22222.toInt())
                holder.binding.tvStatus.setBackgroundResource(R.drawable.order_shape_corners03_solid_10_f22222)
            }
            else -> {
                holder.binding.tvStatus.setText(R.string.order_processing)
                holder.binding.tvStatus.setTextColor(0xFFFFBA42.toInt())
                holder.binding.tvStatus.setBackgroundResource(R.drawable.order_shape_corners03_solid_10_ffba42)
            }
        }

        //spend number
        // 此处不区分4.0或6.0，只取第一个商品的信息
        if (bean.firstGood == null) {
            // Every branch sets both the drawable and the text, so a recycled view never keeps the
            // previous row's amount or icon.
            holder.binding.tvAmount.setOnlyDrawableStart(0)
            holder.binding.tvAmount.text = ""
        } else if (bean.chargeType == 2) {
            // Charge type 2 shows the exchange point count next to a money icon instead of a
            // price.
            holder.binding.tvAmount.setOnlyDrawableStart(R.drawable.order_ic_money)
            holder.binding.tvAmount.text = bean.firstGood?.exchangePointOfSaleNum.toString()
        } else {
            holder.binding.tvAmount.setOnlyDrawableStart(0)
            // Other charge types show a dollar price, for example productPrice 12.5 gives "$
            // 12.50".
            holder.binding.tvAmount.text = "$ " + bean.firstGood?.getProductPriceStr()
        }

        //period of validity
        if (bean.productType == 3 || bean.productType == 4) {
            // Product types 3 and 4 show a sub package count; 3 uses the plural string, while 1,
            // or 0 when there is no first good, uses the singular one.
            val usedSubNum = bean.firstGood?.exchangePointOfSaleNum ?: 0
            holder.binding.tvValidityPeriod.text = "$usedSubNum " + context.getString(if (usedSubNum > 1) R.string.sub_packages else R.string.sub_package)
        } else {
            // specification picks the unit (1 year, 2 quarter, 3 month); salesModel 0 picks the
            // single purchase text and any other value the subscription text, while an unknown
            // specification leaves the text empty.
            holder.binding.tvValidityPeriod.text = when (bean.firstGood?.specification) {
                //period of validity：1年、2季、3月
                // 此处不区分4.0或6.0，只取第一个商品的salesModel
                1 -> context.getString(if (bean.firstGood?.salesModel == 0) R.string.year else R.string.subscribe_year)
                2 -> context.getString(if (bean.firstGood?.salesModel == 0) R.string.single_quarter else R.string.subscribe_quarter)
                3 -> context.getString(if (bean.firstGood?.salesModel == 0) R.string.single_month else R.string.subscribe_month)
                else -> ""
            }
        }

        //order image
        // 此处不区分4.0或6.0，只取第一个商品的跟productType对应关系，productType为3或4时为6.0，否则为4.0
        // 4.0区分诊断、免疫、摩托，6.0区分gateway
        when (bean.productType) {
            // Gateway products pick the image by brandCategory, with 3 getting its own image and
            // every other value the second one.
            3 -> {
                //gateway
                holder.binding.ivOrderImage.setImageResource(if (bean.firstGood?.brandCategory == 3) R.drawable.order_ic_image_gateway_nissan else R.drawable.order_ic_image_gateway_renault)
                val usedSubNum = bean.firstGood?.exchangePointOfSaleNum ?: 0
                holder.binding.tvValidityPeriod.text = "$usedSubNum " + context.getString(if (usedSubNum > 1) R.string.sub_packages else R.string.sub_package)
            }
            4 -> {
                //ai
                holder.binding.ivOrderImage.setImageResource(R.drawable.order_ic_image_ai)
            }
            else -> {
                //4.0
                if (bean.firstGood?.softCode?.contains("carsw", ignoreCase = true) == true) {
                    //diag
                    holder.binding.ivOrderImage.setImageResource(R.drawable.order_ic_image_diag)
                } else if (bean.firstGood?.softCode?.contains("carimmosw", ignoreCase = true) == true) {
                    //immo
                    holder.binding.ivOrderImage.setImageResource(R.drawable.order_ic_image_immo)
                } else if (bean.firstGood?.softCode?.contains("carmotosw", ignoreCase = true) == true) {
                    //moto
                    holder.binding.ivOrderImage.setImageResource(R.drawable.order_ic_image_moto)
                } else {
                    // Reached when softCode is null or contains none of the three markers; the
                    // markers are checked in order, case-insensitively, and the first match wins.
                    holder.binding.ivOrderImage.setImageResource(R.drawable.order_ic_image_default)
                }
            }
        }

        // The listener is rebuilt on each bind, so it captures the position and bean of this bind.
        holder.binding.root.setOnClickListener {
            if (isEdit) {
                // A disabled check box, meaning the order can't be deleted, ignores taps in edit
                // mode.
                if (holder.binding.ivCheck.isEnabled) {
                    // changeSelect returns the new selection state, which is applied straight to
                    // the view without rebinding the row.
                    holder.binding.ivCheck.isSelected = viewModel.changeSelect(position)
                }
            } else {
                OrderDetailActivity.startActivity(context, bean.orderNo)
            }
        }
    }

    /**
     * The count reads the view model's list, the same source onBindViewHolder indexes.
     */
    override fun getItemCount() = viewModel.dataList.size
}
