package com.dorritro.tc001

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.tc001.databinding.ActivityClauseBinding
import java.util.Calendar

/**
 * The launcher: the first-run consent screen. Agreeing is remembered and opens the main screen;
 * once agreed, later starts go straight on to it. Disagreeing closes the app.
 */
class ClauseActivity : BaseActivity<ActivityClauseBinding>() {

    override fun initContentLayoutId() = R.layout.activity_clause

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SPUtils.getInstance().getBoolean(KEY_AGREE_CLAUSE, false)) {
            toMain()
            return
        }
        binding.tvWelcome.text = getString(R.string.welcome_use_app, AppUtils.getAppName())
        binding.tvVersion.text = "V${BuildConfig.VERSION_NAME}"
        binding.clauseYearTxt.text = getString(R.string.copyright_statement, Calendar.getInstance().get(Calendar.YEAR))
        binding.clauseAgreeBtn.setOnClickListener {
            SPUtils.getInstance().put(KEY_AGREE_CLAUSE, true)
            toMain()
        }
        binding.clauseDisagreeBtn.setOnClickListener { finish() }
        binding.clauseItem.setOnClickListener { openPolicy(R.string.user_services_agreement, "21") }
        binding.clauseItem2.setOnClickListener { openPolicy(R.string.privacy_policy, "22") }
        binding.clauseItem3.setOnClickListener { openPolicy(R.string.third_party_components, "23") }
    }

    /** An agreement page: its title and the account server's statement type. */
    private fun openPolicy(titleRes: Int, type: String) {
        ARouter.getInstance().build("/app/policy")
            .withString("title", getString(titleRes))
            .withString("type", type)
            .navigation(this)
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    companion object {
        private const val KEY_AGREE_CLAUSE = "agree_clause"
    }
}
