/*
 * Builds a dialog pinned to the bottom of the screen at full screen width, where the user picks
 * one ParamsEntity from a PickerView and the choice is reported back. The Builder collects the
 * list, the starting index, a callback and an optional strip colour. create() then inflates the
 * layout, colours the views from ColorUtil and the product checks, wires up the picker and the two
 * buttons, and returns the dialog. The current choice lives in mSelectEntity: it starts at
 * paramsList[selectPos] and changes as the picker moves. Save closes the dialog and passes the
 * choice's codeValue and index to the callback.
 */
package com.dorritro.lms.sdk.feedback.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.feedback.pickerview.ParamsEntity
import com.dorritro.lms.sdk.feedback.pickerview.PickerView
import com.dorritro.lms.sdk.utils.ColorUtil
import com.dorritro.lms.sdk.utils.updateHintTextColor
import com.dorritro.lms.sdk.utils.updateTextSecondaryColor
import com.dorritro.lms.sdk.utils.isBattery
import com.dorritro.lms.sdk.utils.isEc002
import com.dorritro.lms.sdk.utils.isGoolooObd
import com.dorritro.lms.sdk.utils.isTopVciPro
import com.dorritro.lms.sdk.utils.isTopscan
import com.dorritro.lms.sdk.utils.isTs001

class PickerTypeDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * The empty body makes the back key do nothing, so the dialog closes only through its buttons
     * or a touch outside it.
     */
    override fun onBackPressed() {}

    /**
     * Helper class for creating a custom dialog
     */
    class Builder(private var mContext: Context) {
        private var mPickerView: PickerView? = null
        private lateinit var mLlyParent: LinearLayout
        private lateinit var mTvSave: TextView
        private lateinit var mTvCancel: TextView
        private var line: View? = null

        private var positiveClickListener: ((String, Int) -> Unit)? = null

        var dialog: PickerTypeDialog? = null
        private var paramsList: List<ParamsEntity>? = null
        /**
         * This is the index the picker starts on, and create() reads paramsList[selectPos], so it
         * must lie within the list when a list is set.
         */
        private var selectPos: Int = 0
        private var mSelectEntity: ParamsEntity? = null

        private var viewbg: View? = null
        /**
         * This holds a colour resource id for the strip view; 0 means none was set, and create()
         * then chooses the colour from the product checks.
         */
        private var viewColorId = 0
        fun setPositiveListener(callback: ((String, Int) -> Unit)): Builder {
            this.positiveClickListener = callback
            return this
        }

        fun setData(list: List<ParamsEntity>, selectPos: Int): Builder {
            this.paramsList = list
            this.selectPos = selectPos
            return this
        }

        fun setViewBg(colorId: Int): Builder {
            this.viewColorId = colorId
            return this
        }

        private fun dismiss() {
            // This relies on create() having already assigned dialog; calling it earlier would
            // throw.
            dialog!!.dismiss()
        }

        fun create(): PickerTypeDialog {

            // Repeated calls to create() reuse the same dialog instance and give it a newly
            // inflated layout.
            if (dialog == null)
                dialog = PickerTypeDialog(mContext, R.style.InfoDialog)
            val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val layout = inflater.inflate(R.layout.dialog_bottom_picker, null)
            // This stays null when setData was never called, and an out-of-range selectPos throws
            // at this point.
            mSelectEntity = paramsList?.get(selectPos)
            mLlyParent = layout.findViewById(R.id.lly_parent)
            mPickerView = layout.findViewById(R.id.pickerView)
            mTvCancel = layout.findViewById(R.id.tv_cancel)
            mTvSave = layout.findViewById(R.id.tv_save)
            line = layout.findViewById(R.id.line_divider)
            viewbg = layout.findViewById(R.id.view)
            mLlyParent.setBackgroundResource(ColorUtil.feedbackDeleteBg)
            mPickerView!!.setTextColor(ContextCompat.getColor(LMS.mContext, ColorUtil.textColor))
            mTvSave.updateTextSecondaryColor()
            mTvCancel.updateHintTextColor()
            // A colour passed to setViewBg takes priority over every product check below.
            if (viewColorId != 0) {
                viewbg!!.visibility = View.VISIBLE
                viewbg!!.setBackgroundColor(
                    ContextCompat.getColor(
                        LMS.mContext,
                        viewColorId
                    )
                )
            } else {
                // For these products the strip is hidden. For a product matched by none of the
                // checks, the strip stays visible with the layout's own background.
                if (isTopscan() || isTopVciPro()) {
                    viewbg!!.visibility = View.GONE
                } else {
                    viewbg!!.visibility = View.VISIBLE
                    if (isEc002()) {
                        viewbg!!.setBackgroundColor(
                            ContextCompat.getColor(
                                LMS.mContext,
                                R.color.lms_color_1A28CF73
                            )
                        )
                    } else if (isGoolooObd()) {
                        viewbg!!.setBackgroundColor(
                            ContextCompat.getColor(
                                LMS.mContext,
                                R.color.lms_color_33FF1010
                            )
                        )
                    } else if (isTs001()) {
                        viewbg!!.setBackgroundColor(
                            ContextCompat.getColor(
                                LMS.mContext,
                                R.color.lms_color_26FFFFFF
                            )
                        )
                    } else if (isBattery()) {
                        viewbg!!.setBackgroundResource(R.color.lms_color_190164E6)
                    }
                }
            }
            line!!.setBackgroundResource(ColorUtil.paraTextColor)

            dialog!!.addContentView(layout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            )

            // The width is set to the screen width and the gravity to bottom, so the dialog
            // stretches across the lower edge of the screen.
            val wl = dialog!!.window!!.attributes
            wl.width = ScreenUtils.getScreenWidth()
            dialog!!.window!!.attributes = wl
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            dialog!!.setCanceledOnTouchOutside(true)

            // The lambda tracks the item the picker currently shows, so Save reports the user's
            // last choice rather than only the starting one.
            mPickerView!!.setItems(paramsList) {
                mSelectEntity= it
            }
            mPickerView!!.setSelectedItemPosition(selectPos)

            mTvSave.setOnClickListener {
                dismiss()
                // With no data or no callback set, Save only closes the dialog. For example, with
                // the list [A, B, C], selectPos 1 and the user scrolling to C, the callback
                // receives C.codeValue and 2.
                if(null != paramsList &&null != positiveClickListener) {
                    // indexOf returns the first matching position, so a list with equal entries
                    // reports the earliest one.
                    positiveClickListener?.invoke( mSelectEntity!!.codeValue, paramsList!!.indexOf(mSelectEntity))
                }
            }
            mTvCancel.setOnClickListener {
                dismiss()
            }
            dialog!!.setContentView(layout)
            return dialog!!
        }
    }
}
