/*
 * Shows a live dual visible and infrared preview from the shared IrAc020Helper device connection.
 * initView registers the fragment with the helper and sets its frame, error, ready, shutter and
 * compensation callbacks. It then applies the saved pseudo-color and fusion mode to the surface
 * view. When the helper reports ready, saved per-serial calibration data and disparity are loaded
 * and fixed imaging commands are sent. The screen is kept on only between onResume and onPause.
 */
package com.dorritro.tc01max.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.gartelor.ac020library.bean.DualCommonParams
import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setAutoShutter
import com.dorritro.lib.ac020.extension.setContrast
import com.dorritro.lib.ac020.extension.setEnhanceLevel
import com.dorritro.lib.ac020.extension.setIsProfessionMode
import com.dorritro.lib.core.common.SNSaveManager
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.tc01max.R
import com.dorritro.tc01max.databinding.FragmentTc01MaxThermalBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 双光（可见光、红外）预览页面，可按保存的设置切换预览模式：可见光、红外、合成等
 */
class TC01MaxThermalFragment : BaseFragment<FragmentTc01MaxThermalBinding>() {

    override fun initContentLayoutId(): Int {
        return R.layout.fragment_tc01_max_thermal
    }

    override fun initView(savedInstanceState: Bundle?) {
        IrAc020Helper.isTempMakeUpOpen = false
        IrAc020Helper.bind(this)
        // Every frame the helper delivers goes straight to the surface view for drawing.
        IrAc020Helper.onFrameListener = { data -> binding.dualSurfaceView.refresh(data) }
        // Any device error closes the loading dialog and shows a tip whose confirm button finishes
        // the host activity.
        IrAc020Helper.onErrorListener = {
            dismissLoadingDialog()
            TipDialog.Builder(requireContext())
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) { activity?.finish() }.create().show()
        }
        IrAc020Helper.onReadyListener = { isCompensateFinish ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The loading dialog is dismissed on the main thread before calibration loading
                // continues on IO.
                withContext(Dispatchers.Main){
                  dismissLoadingDialog()
                }
                // Calibration and disparity are read only once the device is ready, keyed by the
                // helper's serial number.
                val dualParams = SNSaveManager.getManualData(IrAc020Helper.sn)
                binding.dualSurfaceView.loadDualParam(dualParams)
                binding.dualSurfaceView.refreshDisparity(SNSaveManager.getCurDisparity(IrAc020Helper.sn))
                IrAc020Helper.irCmdEngine?.setIsProfessionMode(true)
                IrAc020Helper.irCmdEngine?.setContrast(50)
                IrAc020Helper.irCmdEngine?.setEnhanceLevel(50)
                // 仅在补偿完成后开启自动快门
                if (isCompensateFinish){
                    IrAc020Helper.irCmdEngine?.setAutoShutter(true)
                }
            }
        }
        // A new SaveSettingBean is read on each callback, so the current saved auto-shutter choice
        // is returned.
        IrAc020Helper.onAutoShutterCallback = { SaveSettingBean().isAutoShutter }
        IrAc020Helper.onTempMakeUpCallback = { false }

        val saveSetting = SaveSettingBean()

        binding.dualSurfaceView.setPseudoCode(saveSetting.pseudoColorMode)
        // A fusionType of 0 gives visible-only, 1 gives infrared-only and 2 gives MODE_SPO; any
        // other value, such as 3, falls back to MODE_MIX.
        when (saveSetting.fusionType) {
            0 -> binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_VL
            1 -> binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.SINGLE_IR
            2 -> binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_SPO
            else -> binding.dualSurfaceView.mixMode = DualCommonParams.DualMixMode.MODE_MIX
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    suspend fun getBitmap(): Bitmap {
        return binding.dualSurfaceView.getScaleBitmap()
    }
}
