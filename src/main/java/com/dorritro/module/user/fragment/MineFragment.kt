package com.dorritro.module.user.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.CleanUtils
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.FragmentMineBinding

/**
 * The Mine tab: the account (signed in: name and e-mail; else the way to sign in) and the rows
 * that open the app's settings and help screens. A row whose screen has no route does nothing.
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    override fun initContentLayoutId() = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        binding.isThermCam = FlavorUtil.isThermCam()
        binding.ivHead.setOnClickListener { openAccount() }
        binding.tvUsername.setOnClickListener { openAccount() }
        binding.ivUserEdit.setOnClickListener { openAccount() }
        binding.tvFaq.setOnClickListener { navigate("/user/question") }
        binding.tvFeedback.setOnClickListener { openFeedback() }
        binding.tvUnitDistance.setOnClickListener {
            ARouter.getInstance().build("/user/unit").withBoolean("IS_DISTANCE", true).navigation(requireContext())
        }
        binding.tvUnitTemp.setOnClickListener { navigate("/user/unit") }
        binding.tvOrder.setOnClickListener { navigate("/order/OrderListActivity") }
        binding.tvVersion.setOnClickListener { navigate("/app/version") }
        binding.tvInstruction.setOnClickListener { navigate("/user/electronic_manual") }
        binding.tvClearCache.setOnClickListener {
            CleanUtils.cleanInternalCache()
            CleanUtils.cleanExternalCache()
            TToast.shortToast(requireContext(), R.string.set_clear_cache)
        }
        // no language screen in the app
        binding.tvLanguage.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        showAccount()
        if (LMS.getInstance().isLogin) {
            // the profile may have changed elsewhere: show the server's
            LMS.getInstance().getUserInfo {
                if (isAdded && view != null) {
                    showAccount()
                }
            }
        }
    }

    private fun showAccount() {
        val login = LMS.getInstance().isLogin
        binding.hasLogin = login
        val info = LMS.getInstance().localUserInfo
        if (login && info != null) {
            binding.tvUsername.text = info.userName
            binding.tvEmail.text = info.email
        } else {
            binding.tvUsername.setText(R.string.acct_mine_sign_in)
            binding.tvEmail.text = ""
        }
        binding.executePendingBindings()
    }

    private fun openAccount() {
        if (LMS.getInstance().isLogin) {
            LMS.getInstance().activityUserInfo()
        } else {
            LMS.getInstance().activityLogin()
        }
    }

    /** Feedback is sent from an account: signed out, the way to sign in first. */
    private fun openFeedback() {
        if (LMS.getInstance().isLogin) {
            LMS.getInstance().activityFeedback()
        } else {
            LMS.getInstance().activityLogin()
        }
    }

    private fun navigate(path: String) {
        ARouter.getInstance().build(path).navigation(requireContext())
    }
}
