/*
 * Shows a manual PDF for the id passed as the "id" extra: a PdfManager subclass fetches a fragment
 * for that id and the app language, and the fragment is placed into the view_pdf container. A
 * PDFFragment.PDFShowListener switches between the PDF view and the rlError panel, and it
 * dismisses the loading dialog shown in onCreate once loading completes or fails. manager and
 * listener are lateinit, so both must be assigned before getData runs, and manager is released in
 * onDestroy.
 */
package com.dorritro.module.user.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.Utils
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lms.sdk.utils.LanguageUtil
import com.dorritro.lms.sdk.utils.NetworkUtil
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityPdfAllBinding
import com.dorritro.module.user.pdf.PdfManager
import com.dorritro.pdf.IBasePDFManualManager
import com.dorritro.pdf.PDFFragment

class PdfAllActivity : BaseActivity<ActivityPdfAllBinding>() {
    private lateinit var manager : IBasePDFManualManager
    private lateinit var listener : PDFFragment.PDFShowListener
    /**
     * Fallback manual id, used when the launching intent carries no "id" extra; onCreate replaces
     * it.
     */
    private var mId = 1255

    override fun initContentLayoutId() = R.layout.activity_pdf_all

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getIntExtra("id",1255)
        // HTTP errors always hide the PDF view, but the error panel only appears when the device
        // is offline.
        manager = object : PdfManager(this@PdfAllActivity){
            override fun onHttpError(code: Int, msg: String) {
                dismissLoadingDialog()
                binding.viewPdf.visibility = View.GONE
                if(!NetworkUtil.isConnected(this@PdfAllActivity)){
                    binding.rlError.visibility = View.VISIBLE
                }
            }
        }
        showLoadingDialog()
        listener = object : PDFFragment.PDFShowListener{
            override fun onStorageLess(url: String, remain: Long, need: Long) {
                // Listener callbacks post their view changes through runOnUiThread, so the changes
                // run on the main thread whichever thread reports them.
                runOnUiThread(Runnable {
                    dismissLoadingDialog()
                    binding.viewPdf.visibility = View.GONE
                    binding.rlError.visibility = View.VISIBLE
                })
            }

            override fun onStart(url: String) {

            }

            override fun onFailure(url: String) {
                runOnUiThread(Runnable {
                    dismissLoadingDialog()
                    binding.viewPdf.visibility = View.GONE
                    binding.rlError.visibility = View.VISIBLE
                })
            }

            override fun onWaitDownload(url: String) {

            }

            override fun onComplete(url: String, filePath: String) {

                runOnUiThread(Runnable {
                    dismissLoadingDialog()
                    binding.viewPdf.visibility = View.VISIBLE
                    binding.rlError.visibility = View.GONE
                })
            }

            override fun onProgress(url: String, progress: Int, current: Long, total: Long) {

            }

            override fun onPause(url: String) {

            }

            override fun onResume(url: String) {

            }

            override fun onRequestSame(url: String) {

            }

            // Unlike onFailure, this leaves the views as they are; it only dismisses the dialog
            // and, when offline, shows a toast using the application context.
            override fun onPDFError(url: String, code: Int, msg: String) {
                runOnUiThread(Runnable {
                    dismissLoadingDialog()
                    if(!NetworkUtil.isConnected(Utils.getApp())){
                        TToast.shortToast(Utils.getApp(),R.string.network_is_abnormal_check_the_network)
                    }
                })
            }
        }
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        manager.release()
    }

    private fun getData(){
        // Starts from the PDF view with the error panel hidden, so the screen is reset before each
        // request.
        binding.viewPdf.visibility = View.VISIBLE
        binding.rlError.visibility = View.GONE
        binding.titleView.setTitleText(R.string.app_manual)

        binding.titleView.setLeftClickListener {
            finish()
        }
        // The id is sent as a string and the language id as an Int, and the listener is passed to
        // the request. The returned fragment is cast to PDFFragment and the same listener is also
        // set on it.
        manager.getOperateManualFragment(mId.toString(),LanguageUtil.getLanguageId(application).toInt(),listener){
            (it as PDFFragment).setListener(listener)
            // Skips the transaction if the fragment manager is already destroyed.
            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // has been saved, and the "pdf" tag replaces whatever is in view_pdf.
            supportFragmentManager.also {fm ->
                if(fm.isDestroyed)return@also
                fm.beginTransaction().also { ft ->
                    ft.replace(R.id.view_pdf,it,"pdf")
                    ft.commitAllowingStateLoss()
                }
            }
        }
    }
}
