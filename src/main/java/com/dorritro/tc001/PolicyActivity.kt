package com.dorritro.tc001

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.LmsRepository
import com.dorritro.lib.core.tools.ToastTools
import com.dorritro.tc001.databinding.ActivityPolicyBinding
import kotlinx.coroutines.launch

/**
 * An agreement page (route /app/policy), opened by the consent screen's links. Extras:
 * KEY_TITLE, the page title; KEY_TYPE, the statement type the account server keeps it under.
 * The statement's html comes from the account server; when it cannot be had, the page says so.
 */
class PolicyActivity : BaseActivity<ActivityPolicyBinding>() {

    override fun initContentLayoutId() = R.layout.activity_policy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(intent.getStringExtra(KEY_TITLE))
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        val type = intent.getStringExtra(KEY_TYPE) ?: TYPE_SERVICES
        showLoadingDialog()
        lifecycleScope.launch {
            val html = LmsRepository.getStatementHtmlText(type)
            dismissLoadingDialog()
            if (html.isEmpty()) {
                ToastTools.showShort(R.string.policy_load_failed)
            } else {
                binding.policyWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
        }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_TYPE = "type"

        /** The statement types of the account server. */
        const val TYPE_SERVICES = "21"
        const val TYPE_PRIVACY = "22"
        const val TYPE_THIRD_PARTY = "23"
    }
}
