/*
 * Keeps a switch in step with the device's super-resolution setting. The switch first shows the
 * cached SharedManager value, then the repository's getTISR answer, then any socket notification
 * with command 214. A user toggle sends setTISR in a coroutine and updates the cache right away
 * without waiting for the result. If the request fails, only a toast appears and the cache keeps
 * the new state.
 */
package com.dorritro.thermal.ts004.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.bean.event.SocketMsgEvent
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.TISRBean
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lib.core.repository.TS004Response
import com.dorritro.lib.core.socket.SocketCmdUtil
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal.ts004.R
import com.dorritro.thermal.ts004.databinding.ActivityTs04TisrBinding
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 图像超分辨率
 */
class TS04TisrActivity : BaseActivity<ActivityTs04TisrBinding>() {

    override fun initContentLayoutId() = R.layout.activity_ts04_tisr

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.switchCompat.isChecked = SharedManager.is04TISR()
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                val success = TS004Repository.setTISR(if (isChecked) 1 else 0)
                if (!success) {
                    TToast.shortToast(this@TS04TisrActivity, R.string.operation_failed_tips)
                }
            }
            SharedManager.set04TISR(isChecked)
        }
        // If the device value differs from the switch, setting isChecked here fires the listener
        // above, which sends setTISR with that same value.
        lifecycleScope.launch {
            val response: TS004Response<TISRBean?>? = TS004Repository.getTISR()
            if (response?.isSuccess == true) {
                binding.switchCompat.isChecked = (response.data?.enable == 1)
                SharedManager.set04TISR(response.data?.enable == 1)
            } else {
                TToast.shortToast(this@TS04TisrActivity, R.string.operation_failed_tips)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketMsgEvent(event: SocketMsgEvent) {
        when (SocketCmdUtil.getCmdResponse(event.text)) {
            214 -> {//超分辨率开关状态通知
                try {
                    val ipStr = SocketCmdUtil.getIpResponse(event.text)
                    if (ipStr == "127.0.0.1") {
                        val state = JSONObject(event.text).getJSONObject("data").getInt("state")
                        // As with the initial query, a state change here fires the checked-change
                        // listener and sends setTISR back to the device.
                        binding.switchCompat.isChecked = (state == 1)
                        SharedManager.set04TISR(state == 1)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
