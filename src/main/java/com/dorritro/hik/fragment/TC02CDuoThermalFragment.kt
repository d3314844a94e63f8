/*
 * Shows the live infrared preview of the HikHelper camera and gives its current image to the
 * hosting pick activity. initView binds HikHelper to this fragment and routes every frame into
 * hikSurfaceView. An error dismisses the loading dialog and shows a tip that ends the activity.
 * Once the camera reports ready, the configuration, contrast, enhancement and auto shutter are
 * applied. The pseudo-colour and rotation are set on the surface view from a SaveSettingBean.
 * getBitmap reads the surface view, so it only works while the fragment's view exists.
 */
package com.dorritro.hik.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.dorritro.hik.R
import com.dorritro.hik.databinding.FragmentTc02cDuoThermalBinding
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.libhik.util.HikHelper
import kotlinx.coroutines.launch

/**
 * 红外预览页面，按保存的设置的伪彩、旋转出图
 */
class TC02CDuoThermalFragment : BaseFragment<FragmentTc02cDuoThermalBinding>() {

    override fun initContentLayoutId(): Int {
        return R.layout.fragment_tc02c_duo_thermal
    }

    override fun initView(savedInstanceState: Bundle?) {
        HikHelper.bind(this)
        // Each callback gives the YUV frame and its temperature array together, and both go
        // straight to the surface view for drawing.
        HikHelper.setFrameListener { yuvArray, tempArray -> binding.hikSurfaceView.refresh(yuvArray, tempArray) }
        // Dismiss the loading dialog first so it does not stay over the error tip; confirming the
        // tip finishes the host activity.
        HikHelper.setOnErrorListener {
            dismissLoadingDialog()
            TipDialog.Builder(requireContext())
                .setMessage(getString(R.string.tips_hik_callback_error))
                .setPositiveListener(R.string.app_got_it) { activity?.finish() }.create().show()
        }
        HikHelper.setOnReadyListener {
            dismissLoadingDialog()
            // Runs in the fragment's lifecycleScope, so the setup is dropped if the fragment is
            // destroyed first; contrast, enhancement and auto shutter are set after initConfig, in
            // this order.
            lifecycleScope.launch {
                HikHelper.initConfig()
                HikHelper.setContrast(50)
                HikHelper.setEnhanceLevel(50)
                HikHelper.setAutoShutter(true)
            }
        }

        val saveSetting = SaveSettingBean()
        // Pseudo-colour and rotation come from a freshly built SaveSettingBean each time the view
        // is created, not from any value kept in the fragment.
        binding.hikSurfaceView.setPseudoCode(saveSetting.pseudoColorMode)
        binding.hikSurfaceView.setRotateAngle(saveSetting.rotateAngle)
    }

    override fun onResume() {
        super.onResume()
        // Keep the screen on only while this page is resumed; onPause clears it.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Returns the surface view's scaled bitmap; TC02CDuoImagePickActivity calls it through
     * getPickBitmap.
     */
    fun getBitmap(): Bitmap {
        return binding.hikSurfaceView.scaleBitmap
    }
}
