/*
 * Shows the live video stream from a handheld thermal device and lets the user take photos, start
 * or stop recording, switch between photo and video mode, and open the gallery. A PlayFragment
 * renders the stream. TC004Repository calls, each launched in lifecycleScope, talk to the device.
 * The state shared across methods is binding.isVideoMode and binding.isRecording. Those flags
 * change only after the device confirms a change or reports its recording status. The gallery
 * thumbnail is refreshed through refreshImg on startup, after recording stops, on gallery deletion
 * events, and on socket messages about storage changes.
 */
package com.dorritro.newtc004.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.bean.event.GalleryDelEvent
import com.dorritro.lib.core.bean.event.SocketMsgEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceHandheld
import com.dorritro.lib.core.device.toHandheld
import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lib.core.socket.SocketCmdUtil
import com.dorritro.lib.core.tools.GlideLoader
import com.dorritro.lib.core.tools.PermissionTool
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.thermal.tc004.R
import com.dorritro.thermal.tc004.activity.TC04MoreActivity
import com.dorritro.thermal.tc004.databinding.ActivityTc04ThermalBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceDataActivity : BaseActivity<ActivityTc04ThermalBinding>(), View.OnClickListener {

    companion object {
        private const val RTSP_URL_004_OR_005 = "rtsp://192.168.50.1/ch0/stream0"
        private const val RTSP_URL_LITE_OR_MINI = "rtsp://192.168.50.1:8554/axstream0"
    }

    /**
     * Replaced in onCreate from the intent extra. It drives the title, the stream URL choice and
     * the gallery route.
     */
    private var deviceAllType = DeviceAllType.TC004
    /**
     * Kept so finish can remove the player fragment before the activity goes away.
     */
    private var mRenderFragment: PlayFragment? = null

    override fun initContentLayoutId(): Int = R.layout.activity_tc04_thermal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceAllType = (intent.getSerializableExtra("DEVICE_ALL_TYPE") ?: DeviceAllType.TC004) as DeviceAllType
        binding.titleView.setTitleText(deviceAllType.deviceName)
        binding.titleView.setRightClickListener {
            startActivity(Intent(this@DeviceDataActivity, TC04MoreActivity::class.java))
        }

        // The time sync runs without blocking the rest of onCreate.
        lifecycleScope.launch {
            TC004Repository.syncTime()
        }
        refreshImg(3)

        // This preference is written before the player fragment is built.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("use-sw-codec", true).apply()

        // On a fresh start the player is created and added. After recreation the FragmentManager
        // has already restored it, so it is looked up instead of being added a second time.
        mRenderFragment = if (savedInstanceState == null) {
            val url = when (deviceAllType.toHandheld()) {
                DeviceHandheld.TC004, DeviceHandheld.TC005 -> DeviceAddress.url(RTSP_URL_004_OR_005)
                DeviceHandheld.TC004_MINI, DeviceHandheld.TC004_LITE -> DeviceAddress.url(RTSP_URL_LITE_OR_MINI)
                // An unknown handheld type gets an empty stream URL.
                DeviceHandheld.UNKNOWN -> ""
            }
            var fragment: PlayFragment = PlayFragment.newInstance(url, 1, 1, null, false, true)
            supportFragmentManager.beginTransaction()
                .add(R.id.render_holder, fragment)
                .commit()
            fragment
        }
        else {
            supportFragmentManager.findFragmentById(R.id.render_holder) as PlayFragment
        }
        mRenderFragment?.quiteFullscreen()

        binding.ivAction.setOnClickListener(this)
        binding.ivGallery.setOnClickListener(this)
        binding.ivMode.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivAction) {
            val thisActionTime = System.currentTimeMillis()
            // Taps within 1000 ms of the last accepted tap are ignored. For example, an accepted
            // tap at 1000 followed by a tap at 1500 gives 500, which is less than 1000, so the
            // second tap returns. The timestamp is updated only on accepted taps, so fast repeated
            // tapping does not extend the window.
            if (thisActionTime - beforeActionTime < 1000L) {
                return
            }
            beforeActionTime = thisActionTime

            // The capture or record work is passed as the callback of PermissionTool.requestFile.
            PermissionTool.requestFile(this) {
                if (binding.isVideoMode) {
                    startOrStopVideo()
                }
                else {
                    lifecycleScope.launch {
                        val photoBean = TC004Repository.getPhoto()
                        if (photoBean?.iRName != null || photoBean?.dCName != null) {
                            // The IR name is used unless it is null or empty; otherwise the DC
                            // name is used.
                            val photoName = if (photoBean?.iRName.isNullOrEmpty()) {
                                photoBean?.dCName
                            } else {
                                photoBean?.iRName
                            }
                            GlideLoader.loadGalleryCircle(binding.ivGallery, DeviceAddress.url("http://192.168.50.1:8080/DCIM/" + photoName), R.drawable.ic_tc04_action_gallery)
                            TToast.shortToast(this@DeviceDataActivity, getString(R.string.tip_save_success))
                        }
                        else {
                            TToast.shortToast(this@DeviceDataActivity, R.string.operation_failed_tips)
                        }
                    }
                }
            }
        }
        else if (v == binding.ivGallery) {
            ARouter.getInstance().build("/ir/gallery/home")
                    .withSerializable("DEVICE_ALL_TYPE", deviceAllType)
                    .navigation()
        }
        else if (v == binding.ivMode) {
            // Switching mode while recording stops the recording first. The mode flips only if the
            // stop succeeded, and the loading dialog is dismissed in either case.
            if (binding.isVideoMode && binding.isRecording) {
                showLoadingDialog()
                startOrStopVideo { isSuccess: Boolean ->
                    if (isSuccess) {
                        binding.isVideoMode = !binding.isVideoMode
                    }
                    dismissLoadingDialog()
                }
            }
            else {
                binding.isVideoMode = !binding.isVideoMode
            }
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //同步录制状态
        lifecycleScope.launch {
            // A null answer leaves the binding flags unchanged.
            TC004Repository.isRecording()?.let { isRecording ->
                updateCamera(isRecording)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The stop request is launched asynchronously, so it completes after onPause returns.
        if (binding.isVideoMode && binding.isRecording) { //离开录制画面后，停止录制
            startOrStopVideo()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * commitAllowingStateLoss lets the removal go through even when finish is called after the
     * activity state has been saved, for example from disConnected.
     */
    override fun finish() {
        supportFragmentManager.beginTransaction().apply {
            mRenderFragment?.let {
                remove(it).commitAllowingStateLoss()
            }
        }

        super.finish()
    }

    override fun disConnected(device: DeviceAllType) {
        // Only handheld devices close this screen on disconnect.
        if (device.isHandheld) {
            finish() //断开连接就返回到上一个页面
        }
    }

    /**
     * true forces video mode and marks recording. false only clears recording and leaves the
     * current mode as it is.
     */
    private fun updateCamera(isRecording: Boolean){
        if (isRecording) {
            binding.isVideoMode = true
            binding.isRecording = true
        }
        else {
            binding.isRecording = false
        }
    }

    // 录像开关  true开
    private fun startOrStopVideo(callback: ((Boolean) -> Unit)? = null) {
        lifecycleScope.launch {
            // The target state is the inverse of the current flag. The binding is updated only
            // after the device reports success, and the callback always receives the result.
            val newStatus = !binding.isRecording
            val isSuccess = TC004Repository.setVideo(newStatus)
            if (isSuccess) {
                updateCamera(newStatus)
                if (!newStatus) { //结束录像就刷新缩略图
                    refreshImg(2)
                }
            }
            else {
                TToast.shortToast(this@DeviceDataActivity, R.string.operation_failed_tips)
            }
            callback?.invoke(isSuccess)
        }
    }

    private fun refreshImg(fileType: Int) {
        lifecycleScope.launch {
            // A null result leaves the thumbnail untouched. An empty list resets it to the
            // placeholder; otherwise the first entry is shown.
            TC004Repository.getNewestFile(1, 0, fileType)?.let {
                try {
                    if (it.isEmpty()) {
                        binding.ivGallery.setImageResource(R.drawable.ic_tc04_action_gallery)
                    }
                    else {
                        it[0].run {
                            // When fileType is 1, the path under DCIM is always used. Otherwise,
                            // video entries use the thumb text after its first "sd": for example
                            // "/mnt/sd/DCIM/a.jpg" becomes "/DCIM/a.jpg". If "sd" is absent,
                            // substringAfter returns the whole string.
                            val imgUrl = when {
                                fileType == 1 -> DeviceAddress.url("http://192.168.50.1:8080/DCIM/" + path)
                                isVideo -> DeviceAddress.url("http://192.168.50.1:8080${thumb.substringAfter("sd")}")
                                else -> DeviceAddress.url("http://192.168.50.1:8080/DCIM/" + path)
                            }
                            GlideLoader.loadGalleryCircle(binding.ivGallery, imgUrl, R.drawable.ic_tc04_action_gallery)
                        }
                    }
                }
                catch (e: Exception) {
                    Log.e("刷新图标状态异常", e.message.toString())
                }
            }
        }
    }

    /**
     * Time of the last accepted action tap, read and written by onClick.
     */
    private var beforeActionTime: Long = 0L

    /**
     * Delivered on the main thread, so the refresh is launched from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun galleryDel(event: GalleryDelEvent) {
        refreshImg(3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMsgEvent(event: SocketMsgEvent) {
        // Storage commands echoed over the socket drive the thumbnail. A format or delete-all
        // reply first resets the placeholder. The delete-all path also starts with the storage
        // file prefix, so it then runs refreshImg(3) as well, while the format reply matches no
        // prefix and stays on the placeholder.
        var url = SocketCmdUtil.getUrlResponse(event.text)
        if (null != url && url.isNotEmpty()) {
            if (url == "/v1/storage/format") {
                binding.ivGallery.setImageResource(R.drawable.ic_tc04_action_gallery)
            }
            else if (url == "/v1/storage/file/dellAll") {
                binding.ivGallery.setImageResource(R.drawable.ic_tc04_action_gallery)
            }

            if (url.startsWith("/v1/storage/picture/snap/manual")) {
                refreshImg(1)
            }
            else if (url.startsWith("/v1/storage/audio/append/picture")) {
                refreshImg(1)
            }
            else if (url.startsWith("/v1/storage/delByPath")) {
                refreshImg(3)
            }
            else if (url.startsWith("/v1/storage/file")) {
                refreshImg(3)
            }
            else if (url.startsWith("/v1/storage/video/record/manual")) {
                // A recording command from elsewhere is not trusted as a toggle. The device is
                // asked for its real state, and the thumbnail is refreshed once recording has
                // stopped.
                lifecycleScope.launch {
                    TC004Repository.isRecording()?.let { isRecording ->
                        updateCamera(isRecording)
                        if (!isRecording) { //结束录像就刷新缩略图
                            refreshImg(2)
                        }
                    }
                }
            }
        }
    }

}
