/*
 * The dialog edits a private copy of the AlarmBean. A mark or ringtone click writes into that copy
 * at once, but the threshold fields and switch states are read only when save runs. setAlarmBean
 * may be called before the dialog is shown: refresh does nothing until onCreate sets binding, and
 * the refresh at the end of onCreate then shows the stored bean. Save validates the entries,
 * stores the result, dismisses, and passes the listener its own copy.
 */
package com.dorritro.libcom.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.tools.NumberTools
import com.dorritro.lib.core.tools.ToastTools
import com.dorritro.lib.core.tools.UnitTools
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.libcom.R
import com.dorritro.libcom.databinding.DialogTempAlarmSetBinding

/**
 * Sets the temperature alarm: high and low thresholds (entered in the user's unit, kept in °C),
 * how an alarm area is marked and which ringtone sounds. [isEdit]: set on a saved picture, where
 * nothing can ring, so the ringtone part is hidden. Save checks the entries, closes and hands
 * back a new AlarmBean.
 */
class TempAlarmSetDialog(context: Context, private val isEdit: Boolean) : Dialog(context, R.style.InfoDialog) {

    /**
     * A default bean is shown when setAlarmBean is never called.
     */
    private var alarmBean = AlarmBean()
    private var onSaveListener: ((alarmBean: AlarmBean) -> Unit)? = null
    private var binding: DialogTempAlarmSetBinding? = null

    fun setAlarmBean(alarmBean: AlarmBean) {
        // The copy stops mark and ringtone clicks, which change this bean before Save, from
        // altering the caller's object.
        this.alarmBean = alarmBean.copy()
        // Before onCreate, binding is null, so this only stores the bean and the later refresh in
        // onCreate displays it.
        refresh()
    }

    fun setOnSaveListener(listener: ((alarmBean: AlarmBean) -> Unit)?) {
        onSaveListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogTempAlarmSetBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        binding.clClose.setOnClickListener { dismiss() }
        binding.switchAlarmHigh.setOnCheckedChangeListener { _, isChecked -> binding.etAlarmHigh.isEnabled = isChecked }
        binding.switchAlarmLow.setOnCheckedChangeListener { _, isChecked -> binding.etAlarmLow.isEnabled = isChecked }
        binding.switchAlarmMark.setOnCheckedChangeListener { _, isChecked ->
            binding.clAlarmMark.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // With isEdit the ringtone list stays hidden even when the switch is turned on.
        binding.switchAlarmRingtone.setOnCheckedChangeListener { _, isChecked ->
            binding.clRingtoneSelect.visibility = if (isChecked && !isEdit) View.VISIBLE else View.GONE
        }
        binding.ivCheckStoke.setOnClickListener { selectMark(AlarmBean.TYPE_ALARM_MARK_STROKE) }
        binding.ivCheckMatrix.setOnClickListener { selectMark(AlarmBean.TYPE_ALARM_MARK_MATRIX) }
        ringtoneViews().forEachIndexed { index, view -> view.setOnClickListener { selectRingtone(index) } }
        binding.tvSave.setOnClickListener { save() }
        // The listeners are registered first, so the isChecked changes below go through them.
        // refresh also sets enabled state and visibility directly, because a switch whose state
        // does not change does not call its listener.
        refresh()
    }

    /**
     * The binding is forced non-null, so this must only run after onCreate; it is reached from the
     * click handlers and from refresh once binding is set.
     */
    private fun ringtoneViews() = binding!!.let {
        listOf(it.ivRingtone1, it.ivRingtone2, it.ivRingtone3, it.ivRingtone4, it.ivRingtone5)
    }

    private fun selectMark(type: Int) {
        // The mark type is written into the working copy at once, so it is kept on Save even
        // though no switch is read for it.
        alarmBean.markType = type
        binding?.ivCheckStoke?.isSelected = type == AlarmBean.TYPE_ALARM_MARK_STROKE
        binding?.ivCheckMatrix?.isSelected = type == AlarmBean.TYPE_ALARM_MARK_MATRIX
    }

    private fun selectRingtone(type: Int) {
        // A ringtone type outside 0 to 4 is stored as given and leaves none of the five views
        // selected.
        alarmBean.ringtoneType = type
        ringtoneViews().forEachIndexed { index, view -> view.isSelected = index == type }
    }

    private fun refresh() {
        val binding = binding ?: return
        binding.tvAlarmHighUnit.text = UnitTools.showUnit()
        binding.tvAlarmLowUnit.text = UnitTools.showUnit()
        binding.switchAlarmHigh.isChecked = alarmBean.isHighOpen
        binding.switchAlarmLow.isChecked = alarmBean.isLowOpen
        binding.etAlarmHigh.isEnabled = alarmBean.isHighOpen
        binding.etAlarmLow.isEnabled = alarmBean.isLowOpen
        // The stored thresholds are in °C and are shown converted into the user's unit, even when
        // that threshold's switch is off.
        binding.etAlarmHigh.setText(NumberTools.to02(UnitTools.showUnitValue(alarmBean.highTemp)))
        binding.etAlarmLow.setText(NumberTools.to02(UnitTools.showUnitValue(alarmBean.lowTemp)))
        binding.switchAlarmMark.isChecked = alarmBean.isMarkOpen
        binding.clAlarmMark.visibility = if (alarmBean.isMarkOpen) View.VISIBLE else View.GONE
        selectMark(alarmBean.markType)
        val ringtoneVisibility = if (isEdit) View.GONE else View.VISIBLE
        binding.tvAlarmRingtone.visibility = ringtoneVisibility
        binding.switchAlarmRingtone.visibility = ringtoneVisibility
        binding.switchAlarmRingtone.isChecked = alarmBean.isRingtoneOpen
        binding.clRingtoneSelect.visibility = if (alarmBean.isRingtoneOpen && !isEdit) View.VISIBLE else View.GONE
        selectRingtone(alarmBean.ringtoneType)
    }

    /**
     * An open threshold must be a number, and with both open the high one must be above the low
     * one; otherwise the format tip shows and the dialog stays open.
     */
    private fun save() {
        val binding = binding ?: return
        val isHighOpen = binding.switchAlarmHigh.isChecked
        val isLowOpen = binding.switchAlarmLow.isChecked
        // Blank or non-numeric text gives null; for example "36.5" gives 36.5 and "abc" gives
        // null.
        val high = binding.etAlarmHigh.text.toString().trim().toFloatOrNull()
        val low = binding.etAlarmLow.text.toString().trim().toFloatOrNull()
        // With high 30 and low 40 both switched on, the tip shows. A switched-off field may hold
        // any text without causing an error.
        if ((isHighOpen && high == null) || (isLowOpen && low == null) ||
            (isHighOpen && isLowOpen && high!! <= low!!)) {
            ToastTools.showShort(R.string.tip_input_format)
            return
        }
        val result = alarmBean.copy(
            isHighOpen = isHighOpen,
            isLowOpen = isLowOpen,
            highTemp = if (high != null) UnitTools.showToCValue(high) else alarmBean.highTemp,
            lowTemp = if (low != null) UnitTools.showToCValue(low) else alarmBean.lowTemp,
            isMarkOpen = binding.switchAlarmMark.isChecked,
            isRingtoneOpen = binding.switchAlarmRingtone.isChecked && !isEdit,
        )
        alarmBean = result
        dismiss()
        // The listener gets its own copy, so changes it makes do not reach the dialog's stored
        // bean.
        onSaveListener?.invoke(result.copy())
    }
}
