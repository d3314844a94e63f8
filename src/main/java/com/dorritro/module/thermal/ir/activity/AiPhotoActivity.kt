package com.dorritro.module.thermal.ir.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import com.dorritro.lib.core.bean.event.JumpAiEvent
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.utils.AiHelper
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityAiPhotoBinding
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The picture a live view took in AI mode ("FILE_ABSOLUTE_PATH", kept in the AI cache): closing
 * drops it; confirming hands it to the AI assistant and closes the live view (JumpAiEvent).
 * "IS_CAR_DETECT_ENTER" when the camera was opened for car detection.
 */
class AiPhotoActivity : BaseActivity<ActivityAiPhotoBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_ai_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: ""
        binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(path))
        binding.titleView.setLeftClickListener { finish() }
        binding.ivClose.setOnClickListener {
            File(path).delete()
            finish()
        }
        binding.ivConfirm.setOnClickListener {
            AiHelper.jumpAI(this, path, isCarDetectEnter = intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false))
            EventBus.getDefault().post(JumpAiEvent())
            finish()
        }
    }
}
