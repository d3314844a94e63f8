/*
 * Shows a four-step connection guide whose texts, images and visibility are all picked in onCreate
 * from the IS_TC007 intent extra. For the non-TC007 variant it also shows a clickable more-help
 * link that opens the routed more-help page.
 */
package com.dorritro.tc004.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.SpanBuilder
import com.dorritro.tc004.R
import com.dorritro.tc004.databinding.ActivityConnectTipsBinding

class ConnectTipsActivity : BaseActivity<ActivityConnectTipsBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_connect_tips

    /**
     * Read once from the IS_TC007 extra and defaulting to false, so a launch without the extra
     * shows the non-TC007 tips.
     */
    private var isTC007: Boolean = false

    /**
     * 设备类型
     */
    private var deviceType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isTC007 = intent.getBooleanExtra("IS_TC007", false)
        // Concatenating with an empty string turns a missing dev_type extra into the text "null"
        // rather than a null value.
        deviceType = "" + intent.getStringExtra("dev_type")

        if (isTC007){
            binding.tvTips1.setText(R.string.tc007_connect_tips1)
        }else{
            // The non-TC007 first tip puts an inline drawable after the guide text, sized to 18sp
            // converted to pixels.
            binding.tvTips1.text = SpanBuilder(getString(R.string.ts004_guide_text2))
                .appendDrawable(this, R.drawable.svg_connect_tips_m, SizeUtils.sp2px(18f))
        }

        binding.ivTips1.setImageResource(if (isTC007) R.drawable.ic_connect_tips_tc007_1 else R.drawable.ic_connect_tips_ts004_1)
        binding.tvTips2.setText(if (isTC007) R.string.tc007_connect_tips2 else R.string.ts004_guide_text3)
        binding.ivTips2.setImageResource(if (isTC007) R.drawable.ic_connect_tips_tc007_2 else R.drawable.ic_connect_tips_ts004_2)
        binding.tvTips3.setText(R.string.ts004_guide_text13)
        binding.ivTips3.setImageResource(R.drawable.ic_connect_tips_ts004_3)
        // The fourth tip exists only for TC007; GONE also removes it from the layout for the other
        // variant.
        binding.tvTips4.visibility = if (isTC007) View.VISIBLE else View.GONE
        binding.ivTips4.visibility = if (isTC007) View.VISIBLE else View.GONE

        // The clickable span set below only receives taps when this movement method is set.
        binding.tvMoreHelp.movementMethod = LinkMovementMethod.getInstance()
        binding.tvMoreHelp.visibility = if (isTC007) View.GONE else View.VISIBLE
        binding.tvMoreHelp.text = SpanBuilder()
            .appendColorAndClick(this, R.string.ts004_guide_text7, getString(R.string.ts004_guide_text6), 0xCC06AAFF.toInt(), true) {
                // Routes to the more-help page with connection_type 0, using this activity as the
                // navigation context.
                ARouter.getInstance().build("/app/app/more_help").withInt("connection_type", 0).navigation(this)
            }

    }

}
