/*
 * Hosts the input bar's text field, send button, voice view and image button, and forwards their
 * actions to listeners set from outside. Sending trims the text, clears the field and passes the
 * text on. The voice button shows the VoiceView in place of the text field and send button, or
 * hides it again. setEnabled passes its state to the send button and voice view, and a voice start
 * while disabled resets the voice view instead of calling the listener.
 */
package com.dorritro.ai.assistant.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.dorritro.ai.assistant.AiProxyHelper
import com.dorritro.ai.assistant.R
import com.dorritro.lms.sdk.weiget.TToast

/**
 * 底部输入栏：文字输入与发送、按住说话、添加图片.
 * The voice button switches between typing and hold-to-talk; talking needs the RECORD_AUDIO
 * permission, asked for on the first switch. While disabled nothing is sent and no talk starts.
 */
class InputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvNoLogin: TextView
    private val ivVoice: ImageView
    private val etInput: EditText
    private val voiceView: VoiceView
    private val ivAddImage: ImageView
    private val tvSend: TextView

    private var onSendListener: ((String) -> Unit)? = null
    private var onAddImageListener: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.ai_view_input, this, true)
        tvNoLogin = findViewById(R.id.tv_no_login)
        ivVoice = findViewById(R.id.iv_voice)
        etInput = findViewById(R.id.et_input)
        voiceView = findViewById(R.id.voice_view)
        ivAddImage = findViewById(R.id.iv_add_image)
        tvSend = findViewById(R.id.tv_send)

        // The field is cleared before the listener runs, and an empty trimmed text is still passed
        // on.
        tvSend.setOnClickListener {
            if (isEnabled) {
                val text = etInput.text.toString().trim()
                etInput.setText("")
                onSendListener?.invoke(text)
            }
        }
        ivAddImage.setOnClickListener {
            onAddImageListener?.invoke(it)
        }
        ivVoice.setOnClickListener {
            // A visible voice view is hidden without any permission check. Showing it needs
            // RECORD_AUDIO, either already granted or granted by this request.
            if (voiceView.visibility == View.VISIBLE) {
                showVoice(false)
            } else if (XXPermissions.isGrantedPermissions(context, Manifest.permission.RECORD_AUDIO)) {
                showVoice(true)
            } else {
                // The context is cast to Activity, so this view must be inflated with an Activity
                // context or the cast throws.
                XXPermissions.with(context as Activity).permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                        showVoice(true)
                    }

                    override fun onDenied(permissions: MutableList<String?>, never: Boolean) {
                        // A permanent denial goes to AiProxyHelper.onPermissionDenied; a one-time
                        // denial only shows a toast.
                        if (never) {
                            AiProxyHelper.onPermissionDenied(context, 1)
                        } else {
                            TToast.shortToast(context, R.string.lms_authorization_failure)
                        }
                    }
                })
            }
        }
    }

    private fun showVoice(show: Boolean) {
        voiceView.visibility = if (show) View.VISIBLE else View.GONE
        etInput.visibility = if (show) View.GONE else View.VISIBLE
        tvSend.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The send click and voice start check the bar's own flag; the send button and voice view are
     * enabled or disabled along with it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tvSend.isEnabled = enabled
        voiceView.isEnabled = enabled
    }

    fun setOnSendListener(listener: (String) -> Unit) {
        onSendListener = listener
    }

    fun setOnVoiceStartListener(listener: () -> Unit) {
        // The listener is wrapped so a press while disabled resets the voice view instead of
        // starting. The check happens at press time, not when the listener is set.
        voiceView.onStartListener = { if (isEnabled) listener.invoke() else voiceView.reset() }
    }

    fun setOnVoiceStopListener(listener: (Boolean) -> Unit) {
        voiceView.onStopListener = listener
    }

    fun setOnVoiceUpListener(listener: (Boolean) -> Unit) {
        voiceView.onTouchUpListener = listener
    }

    fun setOnAddImageListener(listener: (View) -> Unit) {
        onAddImageListener = listener
    }

    fun refreshVoicePCM(pcm: ShortArray) {
        voiceView.refreshPCM(pcm)
    }

    fun resetVoice() {
        voiceView.reset()
    }

    fun setAddImageVisible(visible: Boolean) {
        ivAddImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoLoginVisible(visible: Boolean) {
        tvNoLogin.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
