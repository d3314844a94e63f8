package com.dorritro.lib.core.ktbase

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorritro.lib.core.bean.event.DeviceConnectEvent
import com.dorritro.lib.core.bean.event.DeviceDisconnectEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the data-binding screens. onCreate sets the layout of initContentLayoutId() as content
 * and keeps its binding; from then until onDestroy the screen is registered on EventBus, so the
 * @Subscribe methods of a subclass receive events, and a device connected or disconnected (USB or
 * Wi-Fi) reaches connected() and disConnected().
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B

    private var loadingDialog: LoadingDialog? = null

    /** The data-binding layout of this screen. */
    abstract fun initContentLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initContentLayoutId())
        binding.lifecycleOwner = this
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        dismissLoadingDialog()
        super.onDestroy()
    }

    /** A device of this type has connected. */
    open fun connected(device: DeviceAllType) {
    }

    /** A device of this type has disconnected. */
    open fun disConnected(device: DeviceAllType) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceConnectEvent(event: DeviceConnectEvent) {
        connected(event.deviceAllType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceDisconnectEvent(event: DeviceDisconnectEvent) {
        disConnected(event.deviceAllType)
    }

    fun showLoadingDialog() {
        showLoadingDialog(null as CharSequence?)
    }

    fun showLoadingDialog(@StringRes resId: Int) {
        showLoadingDialog(getString(resId))
    }

    /** Shows the loading dialog with this message (none when empty); the screen must be alive. */
    fun showLoadingDialog(message: CharSequence?) {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.setTips(message)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
