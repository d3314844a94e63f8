/*
 * Runs the AI assistant page, where the user asks questions, taps quick questions and attaches one
 * image from the gallery, the camera or the IR picker. Every image source hands a path to
 * refreshImage. It copies the file into FileConfig.aiImageDir, decodes it with Glide to learn its
 * size and shows the preview. The path, width and height held in the three fields go out with the
 * next question and are then cleared. The camera's target file lives in TakePhotoResult and
 * survives recreation through onSaveInstanceState. Buying, order list, quick questions and
 * removing the image all require login.
 */
package com.dorritro.ai.assistant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.dorritro.ai.assistant.activity.AiBaseActivity
import com.dorritro.ai.assistant.adapter.QuickAdapter
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.FileConfig
import com.dorritro.ai.assistant.popup.ThreePickPopup
import com.dorritro.ai.assistant.util.FlavorUtil
import com.dorritro.dc.lib.DCApp
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.weiget.TToast

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AI 助手页面：提问、快捷问题列表与图片附件
 */
class AiAssistantActivity : AiBaseActivity(), View.OnClickListener {

  /**
   * 当前选择的图片路径
   */
  private var imagePath = ""
  /**
   * 当前选择的图片宽度，没有则为 0
   */
  private var imageWidth = 0
  /**
   * 当前选择的图片高度，没有则为 0
   */
  private var imageHeight = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The camera may answer a page made anew (after a rotation), whose contract never ran createIntent.
    savedInstanceState?.getString("TAKE_PHOTO_FILE")?.let { takePhotoResult.file = File(it) }
    // An image path passed by the caller becomes the first attachment; a missing extra leaves the
    // attachment empty.
    refreshImage(intent.getStringExtra("IMAGE_ABSOLUTE_PATH"))

    binding.tvBuyCount.setOnClickListener(this)
    binding.ivOrderList.setOnClickListener(this)
    binding.tvLogin.setOnClickListener(this)
    binding.ivImageClose.setOnClickListener(this)

    // The current attachment goes with this one question and is cleared right after, so each image
    // is sent once.
    binding.inputView.setOnSendListener { text ->
      ask(text, imagePath = imagePath, imageWidth = imageWidth, imageHeight = imageHeight)
      refreshImage("")
    }
    binding.inputView.setOnAddImageListener {
      // The popup reports the chosen row: 0 is the album, 1 the camera and 2 the IR camera
      // gallery.
      val popup = ThreePickPopup(this) { index ->
        when (index) {
          0 -> {  /*相册获取*/
            DCApp.collectEvent(this, "Click_TopFixPage_AddImageButton", "from", "Album")
            galleryPickResult.launch("image/*")
          }
          1 -> {  /*相机拍照*/
            DCApp.collectEvent(this, "Click_TopFixPage_AddImageButton", "from", "Camera")
            XXPermissions.with(this).permission(Permission.CAMERA).request(object : OnPermissionCallback {
              override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                // The external cache is used when present, else the internal cache; the
                // millisecond timestamp keeps names distinct.
                val picDir: File = File(externalCacheDir ?: cacheDir, "aiImage")
                if (!picDir.exists()) picDir.mkdirs()
                val currentSystemTime = System.currentTimeMillis()
                val takePhotoFile = File(picDir, "IMG_${currentSystemTime}.png")

                //调起相机拍照
                lightPhotoResult.launch(takePhotoFile)
              }
              override fun onDenied(permissions: MutableList<String?>, never: Boolean) {
                // never is true when the permission is permanently denied, so the helper takes
                // over; otherwise a short toast is shown.
                if (never) {
                  AiProxyHelper.onPermissionDenied(this@AiAssistantActivity, 2)
                }
                else {
                  TToast.shortToast(this@AiAssistantActivity, R.string.lms_authorization_failure)
                }
              }
            })
          }
          2 -> {
            /*热能相机图库获取*/
            DCApp.collectEvent(this, "Click_TopFixPage_AddImageButton", "from", "IRCamera")
            AiProxyHelper.startIrPick(this)
          }
        }
      }
      popup.show(binding.inputView, it)
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // When the page is reused, the new extra replaces the attachment, and a null extra clears it.
    refreshImage(intent?.getStringExtra("IMAGE_ABSOLUTE_PATH"))
  }

  override fun onResume() {
    super.onResume()
    // The flag is written only inside the callback, so until that callback runs the request
    // repeats on every resume.
    if (!SPUtils.getInstance("aiSp").getBoolean("HAS_RECEIVE_COUNT", false)) {
      viewModel.receiveCount {
        viewModel.refreshRemaining(mFaultCodeData)
        SPUtils.getInstance("aiSp").put("HAS_RECEIVE_COUNT", true)
      }
    }

    //给出登录提示
    binding.tvLogin.visibility = if (LMS.getInstance().isLogin()) View.GONE else View.VISIBLE
    binding.tvGiveTips.visibility = if (LMS.getInstance().isLogin()) View.GONE else View.VISIBLE
  }

  override fun finish() {
    // Pages opened from the IR camera return there before closing.
    if (intent.getBooleanExtra("IS_FROM_IR", false)) {
      /*回到热能相机*/
      AiProxyHelper.backToIr(this)
    }
    super.finish()
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v) {
      binding.tvBuyCount -> {
        if (LMS.getInstance().isLogin()) {
          DCApp.collectEvent(this, "Click_TopFixPage_BuyButton", "from", "Button")
          AiProxyHelper.startRecharge(this)
        } else {
          LMS.getInstance().activityLogin()
        }
      }
      binding.ivOrderList -> {
        if (LMS.getInstance().isLogin()) {
          AiProxyHelper.startOrderList(this)
        } else {
          LMS.getInstance().activityLogin()
        }
      }
      binding.tvLogin -> {  //登录
        DCApp.collectEvent(this, "Click_TopFixPage_LoginButton")
        LMS.getInstance().activityLogin()
      }
      binding.ivImageClose -> {
        // Removing the attachment also asks for login when signed out.
        if (LMS.getInstance().isLogin()) {
          refreshImage("")
        } else {
          LMS.getInstance().activityLogin()
        }
      }
    }
  }

  override fun refreshBaseInfo(baseInfo: GuideAndBasic) {
    super.refreshBaseInfo(baseInfo)

    // The adapter is rebuilt on each base info refresh; a tap sends the item's title and id with
    // the current image.
    binding.recyclerViewQuick.adapter = QuickAdapter(baseInfo) { baseData ->
      if (LMS.getInstance().isLogin()) {
        // A null title or id is sent as an empty string.
        ask(baseData.title ?: "", baseData.id ?: "", imagePath, imageWidth, imageHeight)
        refreshImage("")
        if (!FlavorUtil.isPad()) {
          DCApp.collectMapEvent(this, "Click_TopFixPage_BottomDialogueButton",
            hashMapOf("DialogueID" to (baseData.id ?: "")))
        }
      } else {
        LMS.getInstance().activityLogin()
      }
    }
  }

  override fun updateAskEnable(enable: Boolean) {
    super.updateAskEnable(enable)
    // 仅在可提问且已选择图片时显示图片栏
    binding.clImage.visibility = if (enable && imagePath.isNotEmpty()) View.VISIBLE else View.GONE
  }

  /**
   * 获取到图库选择的图片
   */
  private val galleryPickResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    val originFile = UriUtils.uri2File(uri)
    // A cancelled pick or an unresolved file gives null, which clears the attachment.
    refreshImage(originFile?.absolutePath)
  }

  /**
   * 获取到相机拍摄的照片
   */
  private val takePhotoResult = TakePhotoResult()
  /**
   * parseResult gives null unless the camera returned RESULT_OK, so a cancelled shot clears the
   * attachment.
   */
  private val lightPhotoResult = registerForActivityResult(takePhotoResult) { file ->
    // 拍照后的显示
    refreshImage(file?.absolutePath)
  }


  /**
   * 刷新当前图片路径
   */
  private fun refreshImage(absolutePath: String?) = lifecycleScope.launch {
    // Null and empty both mean "no image"; the size fields keep their old values until the next
    // decode.
    if (absolutePath.isNullOrEmpty()) {
      imagePath = ""
    } else {
      //先将图片用我们的命名规则、文件路径，重新保存
      val picFile = File(FileConfig.aiImageDir, "IMG_${System.currentTimeMillis()}.png")
      withContext(Dispatchers.IO) {
        FileUtils.copy(File(absolutePath), picFile)
      }
      imagePath = picFile.absolutePath
    }

    // The add-image button shows only while nothing is attached, which allows one image at a time.
    binding.inputView.setAddImageVisible(imagePath.isEmpty())
    if (imagePath.isEmpty()) {
      binding.clImage.visibility = View.GONE
    } else {
      //使用 Glide 辅助拿到图片的宽高
      val drawable = withContext(Dispatchers.IO) {
        try {
          // submit().get() blocks until decoding ends, which is why it runs on the IO dispatcher.
          Glide.with(this@AiAssistantActivity).asDrawable().load(imagePath).submit().get()
        } catch (ignore: Exception) {
          null
        }
      }
      // A failed decode gives width and height of 0.
      imageWidth = drawable?.intrinsicWidth ?: 0
      imageHeight = drawable?.intrinsicHeight ?: 0

      // The bar stays hidden when decoding failed, even though imagePath is still set.
      binding.clImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
      binding.tvImageName.text = File(imagePath).name
      binding.ivImageContent.setImageDrawable(drawable)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The pending camera file is saved so a recreated page can still resolve the photo.
    takePhotoResult.file?.let { outState.putString("TAKE_PHOTO_FILE", it.absolutePath) }
  }

  /**
   * 拍照结果回调类
   */
  private class TakePhotoResult : ActivityResultContract<File, File?>() {
    var file: File? = null
    override fun createIntent(context: Context, input: File): Intent {
      file = input
      // The authority must match a FileProvider declared with packageName plus ".ai.fileprovider",
      // or getUriForFile throws.
      val uri = FileProvider.getUriForFile(context, context.packageName + ".ai.fileprovider", input)
      return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): File? {
      return if (resultCode == Activity.RESULT_OK) file else null
    }
  }
}
