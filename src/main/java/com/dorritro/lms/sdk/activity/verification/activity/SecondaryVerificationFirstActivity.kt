/*
 * Shows step one of the two-step setup. The secret from SecondaryVerificationActivity is displayed
 * as text and encoded into an otpauth TOTP URI, which is drawn as a QR code for an authenticator
 * app. The bitmap is kept in qrCodeBitmap so the save button can write the same image to the
 * album; storage permission is requested first only on versions before Android Q. Copy puts the
 * secret text on the clipboard, next opens SecondaryVerificationSecondActivity, and the creator
 * link opens help with its verification section hidden.
 */
package com.dorritro.lms.sdk.activity.verification.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.R
import com.dorritro.lms.sdk.activity.LmsBaseActivity
import com.dorritro.lms.sdk.utils.PermissionsUtils
import com.dorritro.lms.sdk.utils.QRCodeUtil
import com.dorritro.lms.sdk.utils.SystemUtil
import com.dorritro.lms.sdk.utils.isArtiDiag
import com.dorritro.lms.sdk.utils.updateAppBg
import com.dorritro.lms.sdk.utils.updateTxtConfirmBg
import com.dorritro.lms.sdk.weiget.TToast

/**
 * Desc: Two step verification step 1
 */
class SecondaryVerificationFirstActivity: LmsBaseActivity() {

    companion object{
        /**
         * Extra key under which the caller passes the two-factor secret string.
         */
        const val SECRET = "secret"
    }
    /**
     * Set in initData and read by saveImage; it stays null until the QR code is built.
     */
    var qrCodeBitmap: Bitmap? = null

    override fun setLayoutResID() = R.layout.activity_secondary_verification_first

    override fun initView() {
        super.initView()
        setTitle(getString(R.string.secondary_verification))
        // Appends a fixed step suffix to the continue label.
        findViewById<TextView>(R.id.btn_next).text = getString(R.string.diagnosis_scan_continue)+"\uff081/3\uff09"
        if (!isArtiDiag) {
            findViewById<ConstraintLayout>(R.id.rl_root).updateAppBg(1)
            findViewById<TextView>(R.id.btn_next).updateTxtConfirmBg()
        }
    }

    override fun initData() {
        super.initData()
        intent.getStringExtra(SECRET).run {
            findViewById<TextView>(R.id.tv_key).text = this
            // The label is the app name plus the login name when appType is 1, otherwise a fixed
            // prefix plus the login name. With secret ABC, the URI ends in
            // ?secret=ABC&algorithm=SHA1&digits=6, the parameters an authenticator app uses to
            // generate its codes.
            val content = "otpauth://totp/" + (if (LMS.getInstance().appType
                == 1) (SystemUtil.getAppName(mContext) +":"+ LMS.getInstance().loginName) else ("Dorritro:" + LMS.getInstance().loginName)) + "?secret=" + this + "&algorithm=SHA1&digits=6"
            // Both sides are 150dp converted to pixels, so the code stays square at any screen
            // density.
            qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(content, SizeUtils.dp2px(150F), SizeUtils.dp2px(150F))
            findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrCodeBitmap)
        }
    }

    override fun setListener() {
        super.setListener()
        findViewById<TextView>(R.id.btn_save).setOnClickListener(this)
        findViewById<View>(R.id.btn_copy).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_next).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_creater).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.btn_save ->{
                // Before Android Q, saving to shared storage needs WRITE_EXTERNAL_STORAGE, so the
                // permission path runs first; from Q on, the image is saved directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    initPermission()
                }else{
                    saveImage()
                }
            }

            R.id.btn_copy ->{
                ClipboardUtils.copyText(findViewById<TextView>(R.id.tv_key).text.toString())
                TToast.shortToast(mContext,R.string.copy_success)
            }

            R.id.btn_next ->{
                startActivity(Intent(this, SecondaryVerificationSecondActivity::class.java))
            }

            R.id.tv_creater ->{
                val intent = Intent(this, SecondaryVerificationHelpActivity::class.java)
                // INTENTTYPE 1 makes the help screen hide its verification section.
                intent.putExtra(SecondaryVerificationHelpActivity.INTENTTYPE,1)
                startActivity(intent)
            }
        }
    }

    //When saving: verify the write permission of the current app
    private fun initPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionsUtils.getInstance().chekPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                galleryResult,
                getString(R.string.lms_storage_permission_tips)
            )
        } else {
            saveImage()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionsUtils call galleryResult, which triggers saveImage
        // once the user grants access.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults)

    }

    private var galleryResult: PermissionsUtils.IPermissionsResult = object : PermissionsUtils.IPermissionsResult {
        override fun passPermissions() {
            saveImage()
        }

        override fun forbidPermission() {
        }
    }


    fun saveImage() {
        var file = ImageUtils.save2Album(qrCodeBitmap, Bitmap.CompressFormat.JPEG)
        // A null result from save2Album selects the error toast instead of the success one.
        TToast.shortToast(mContext, if (null == file) R.string.liveData_save_error else R.string.tip_save_success)

    }

}
