/*
 * Reads every sample stored under thermalId from the app database on the IO dispatcher, hands them
 * to the chart view with a numeric kind, and keeps them in data for export. The type extra maps
 * "point" to 1 and "line" to 2; any other value, or none, gives 3. Export writes the same list as
 * CSV on the IO dispatcher and then shows the file's path.
 */
package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrLogMpChartBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chart of one saved monitor recording (extras thermalId and type: point, line or fence);
 * export writes its samples as a CSV file and shows where.
 */
class IRLogMPChartActivity : BaseActivity<ActivityIrLogMpChartBinding>() {

    /**
     * Empty until the query finishes, so an export made before then writes only the header row.
     */
    private var data: List<ThermalEntity> = emptyList()

    override fun initContentLayoutId(): Int = R.layout.activity_ir_log_mp_chart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val thermalId = intent.getStringExtra("thermalId") ?: ""
        val selectType = when (intent.getStringExtra("type")) {
            "point" -> 1
            "line" -> 2
            else -> 3
        }
        binding.titleView.setTitleText(thermalId)
        binding.titleView.setLeftDrawable(R.drawable.ic_back_white_svg)
        binding.titleView.setLeftClickListener { finish() }
        // A point has a single temperature, so its label is plain and the second readout is
        // hidden. Lines and areas label the first value as the high one.
        binding.monitorCurrentVol.setText(if (selectType == 1) R.string.chart_temperature else R.string.chart_temperature_high)
        binding.monitorRealVol.visibility = if (selectType == 1) View.GONE else View.VISIBLE
        binding.monitorRealImg.visibility = if (selectType == 1) View.GONE else View.VISIBLE
        binding.btnEx.setOnClickListener { export(thermalId) }
        lifecycleScope.launch {
            data = withContext(Dispatchers.IO) { AppDatabase.getInstance().thermalDao().queryByThermalId(thermalId) }
            binding.logChartTimeChart.initEntry(data, selectType)
        }
    }

    private fun export(thermalId: String) {
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dir = File(getExternalFilesDir(null), "monitor").apply { mkdirs() }
                // Named by the recording's id, so a later export of the same recording replaces
                // the file, since writeText overwrites it.
                File(dir, "$thermalId.csv").apply {
                    writeText(buildString {
                        append(getString(R.string.chart_start_time)).append(',')
                            .append(getString(R.string.chart_temperature_high)).append(',')
                            .append(getString(R.string.chart_temperature_low)).append('\n')
                        data.forEach {
                            // One row per sample: createTime in milliseconds formatted as date and
                            // time, then the high and low values as formatted by UnitTempTools.
                            append(format.format(Date(it.createTime))).append(',')
                                .append(UnitTempTools.getShowStr(it.thermalMax)).append(',')
                                .append(UnitTempTools.getShowStr(it.thermalMin)).append('\n')
                        }
                    })
                }
            }
            binding.tvSavePath.text = file.absolutePath
        }
    }
}
