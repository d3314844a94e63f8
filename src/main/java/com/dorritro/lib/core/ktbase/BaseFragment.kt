package com.dorritro.lib.core.ktbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dorritro.lib.core.bean.event.DeviceConnectEvent
import com.dorritro.lib.core.bean.event.DeviceDisconnectEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base of the data-binding fragments. The view is the layout of initContentLayoutId(); initView()
 * runs once it is created. While its view exists the fragment is registered on EventBus, and a
 * device connected or disconnected reaches connected() and disConnected().
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    private var loadingDialog: LoadingDialog? = null

    /** The data-binding layout of this fragment. */
    abstract fun initContentLayoutId(): Int

    /** Called when the view and its binding are ready. */
    open fun initView(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, initContentLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        dismissLoadingDialog()
        super.onDestroyView()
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

    fun showLoadingDialog(message: CharSequence?) {
        val context = context ?: return
        val dialog = loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }
        dialog.setTips(message)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
