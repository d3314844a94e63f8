package com.example.thermal_lite.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.module.thermal.ir.event.CorrectionFinishEvent
import com.example.thermal_lite.R
import com.example.thermal_lite.databinding.ActivityIrCorrectionLiteThreeBinding
import com.example.thermal_lite.fragment.M256ThermalFragment
import com.example.thermal_lite.util.IRTool
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Image correction of the M256 (route /lite/correction3): the live image with the lens covered;
 * the button counts down, then the camera corrects its image against the covered lens (automatic
 * shutter off, one shutter correction, automatic shutter back on) and the correction ends
 * (CorrectionFinishEvent closes the earlier steps).
 */
class M256Correct3Activity : AppCompatActivity() {

    private lateinit var binding: ActivityIrCorrectionLiteThreeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIrCorrectionLiteThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container_view, M256ThermalFragment()).commit()
        }
        binding.tvContent.setText(R.string.tip_correction_3)
        binding.tvCorrection.setOnClickListener {
            binding.tvCorrection.visibility = View.GONE
            binding.timeDownView.setOnFinishListener { correct() }
            binding.timeDownView.downSecond(5)
        }
    }

    private fun correct() {
        lifecycleScope.launch {
            IRTool.setAutoShutter(false)
            IRTool.setOneShutter()
            IRTool.setAutoShutter(true)
            TipDialog.Builder(this@M256Correct3Activity)
                .setMessage(R.string.correction_complete)
                .setPositiveListener(R.string.app_confirm) {
                    EventBus.getDefault().post(CorrectionFinishEvent())
                    finish()
                }
                .create().show()
        }
    }
}
