package com.dorritro.house.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityDetectAddBinding
import com.dorritro.house.event.HouseDetectAddEvent
import com.dorritro.house.util.DefaultDirs
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.ToastTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new house inspection: name, inspector, address, year built, floor space and cost. Creating it
 * stores the house with the default rooms and their items, the inspection list refreshes and the
 * inspection opens to be filled in.
 */
class DetectAddActivity : BaseActivity<ActivityDetectAddBinding>() {

    private val detectTime = System.currentTimeMillis()

    override fun initContentLayoutId() = R.layout.activity_detect_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(R.string.house_detection)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvDetectTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(detectTime))
        binding.tvCreateReport.setOnClickListener { create() }
    }

    private fun create() {
        val name = binding.etDetectName.text.toString()
        if (name.isEmpty()) {
            ToastTools.showShort(R.string.album_report_input_name_tips)
            return
        }
        val now = System.currentTimeMillis()
        val house = HouseDetect().apply {
            this.name = name
            inspectorName = binding.etInspectorName.text.toString()
            address = binding.etHouseAddress.text.toString()
            year = binding.tvHouseYear.text.toString().toIntOrNull()
            houseSpace = binding.etHouseSpace.text.toString()
            cost = binding.etCost.text.toString()
            this.detectTime = this@DetectAddActivity.detectTime
            createTime = now
            updateTime = now
            dirList = DefaultDirs.create(this@DetectAddActivity)
        }
        lifecycleScope.launch {
            val id = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().insert(house) }
            EventBus.getDefault().post(HouseDetectAddEvent())
            startActivity(Intent(this@DetectAddActivity, ReportAddActivity::class.java).putExtra("detectId", id))
            finish()
        }
    }
}
