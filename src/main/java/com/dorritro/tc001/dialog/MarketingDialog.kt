package com.dorritro.tc001.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.module.user.bean.MarketingDialogBean
import com.dorritro.tc001.databinding.DialogMarketingBinding

/**
 * The marketing popup the account server sends to a signed-in user (QuestionnaireVM
 * requestDialogInfo): title, text, up to two buttons, close and "don't remind me". A button whose
 * extParam names an H5 page opens it in the app's web view.
 */
class MarketingDialog(context: Context, private val bean: MarketingDialogBean) : Dialog(context) {

    private lateinit var binding: DialogMarketingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMarketingBinding.inflate(LayoutInflater.from(context))
        binding.dialogBean = bean
        binding.executePendingBindings()
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvSelect.setOnClickListener { binding.tvSelect.isSelected = !binding.tvSelect.isSelected }
        binding.tvBtnRight.setOnClickListener { onButton(bean.firstBtn) }
        binding.tvBtnLeft.setOnClickListener { onButton(bean.secondBtn) }
    }

    private fun onButton(button: MarketingDialogBean.ButtonInfo?) {
        val url = button?.extParam?.h5Url
        if (!url.isNullOrEmpty()) {
            ARouter.getInstance().build("/app/WebViewActivity").withString("URL", url).navigation(context)
        }
        dismiss()
    }
}
