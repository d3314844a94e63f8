package com.dorritro.module.thermal.ir.fragment

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.module.thermal.ir.databinding.IncludeMoreBaseBinding

/**
 * The settings part that the "more" tabs share (include_more_base): open the camera view on
 * connect, keep the camera settings, IR config, the dual-light and image corrections, and the
 * distance and temperature units. The auto-open switch is for USB cameras only.
 */
abstract class MoreBaseFragment<B : ViewDataBinding> : BaseFragment<B>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /** True on the TC007 tab, false on the USB cameras' one. */
    abstract val isTC007: Boolean

    /** The shared rows inside this fragment's layout. */
    abstract val baseBinding: IncludeMoreBaseBinding

    override fun initView(savedInstanceState: Bundle?) {
        baseBinding.tvIrConfig.setOnClickListener(this)
        baseBinding.tvCorrectDual.setOnClickListener(this)
        baseBinding.tvCorrectPot.setOnClickListener(this)
        baseBinding.tvUnitDistance.setOnClickListener(this)
        baseBinding.tvUnitTemp.setOnClickListener(this)

        val autoShowVisibility = if (isTC007) View.GONE else View.VISIBLE
        baseBinding.tvAutoShow.visibility = autoShowVisibility
        baseBinding.switchAutoShow.visibility = autoShowVisibility
        baseBinding.switchAutoShow.isChecked = SharedManager.isConnectAutoOpen()
        baseBinding.switchAutoShow.setOnCheckedChangeListener(this)
        baseBinding.switchSaveSetting.isChecked = SaveSettingUtil.isSaveSetting
        baseBinding.switchSaveSetting.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            baseBinding.tvIrConfig -> {
                ARouter.getInstance().build("/ir/setting").withBoolean("IS_TC007", isTC007).navigation(requireContext())
            }
            baseBinding.tvCorrectDual -> {
                ARouter.getInstance().build("/calibrate/manual/first").withBoolean("IS_TC007", isTC007).navigation(requireContext())
            }
            baseBinding.tvCorrectPot -> {
                ARouter.getInstance().build("/ir/correction").withBoolean("IS_TC007", isTC007).navigation(requireContext())
            }
            baseBinding.tvUnitDistance -> {
                ARouter.getInstance().build("/user/unit").withBoolean("IS_DISTANCE", true).navigation(requireContext())
            }
            baseBinding.tvUnitTemp -> {
                ARouter.getInstance().build("/user/unit").withBoolean("IS_DISTANCE", false).navigation(requireContext())
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView) {
            baseBinding.switchAutoShow -> SharedManager.setConnectAutoOpen(isChecked)
            baseBinding.switchSaveSetting -> SaveSettingUtil.isSaveSetting = isChecked
        }
    }
}
