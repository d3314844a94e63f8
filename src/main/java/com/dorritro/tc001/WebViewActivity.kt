package com.dorritro.tc001

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.tc001.databinding.ActivityWebViewBinding

/**
 * A web page in the app (route /app/WebViewActivity). Extras as its callers put them: URL, the
 * page; IS_SHOW_TITLE, whether the title bar shows (by default it does); "" (an empty key), the
 * title.
 */
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    override fun initContentLayoutId() = R.layout.activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.visibility = if (intent.getBooleanExtra("IS_SHOW_TITLE", true)) View.VISIBLE else View.GONE
        binding.titleView.setTitleText(intent.getStringExtra(""))
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("URL") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
