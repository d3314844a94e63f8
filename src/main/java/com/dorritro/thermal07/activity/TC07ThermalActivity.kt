/*
 * Runs the TC007 live screen as a hub of menu callbacks. onCreate connects each menu, the shape
 * overlay, the temperature bar and the registration arrows to handlers. Most handlers launch a
 * coroutine on lifecycleScope and call the camera through TC007Repository or this package's
 * helpers. Those helpers, the switchTo functions among them, read and write this activity's public
 * fields and binding, so the fields act as shared state. One popupWindow slot serves every popup,
 * and each opener dismisses the previous popup. The auto shutter loop lives in correctionJob and
 * is cancelled in onDestroy.
 */
package com.dorritro.thermal07.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.comm.TempFont
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.CarDetectDialog
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.repository.Param
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.repository.WifiAttributeBean
import com.dorritro.libcom.dialog.ColorPickDialog
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.menu.MenuSecondView
import com.dorritro.menu.constant.CameraType
import com.dorritro.menu.constant.FenceType
import com.dorritro.menu.constant.SettingType
import com.dorritro.menu.constant.TwoLightType
import com.dorritro.module.thermal.ir.activity.BaseIRActivity
import com.dorritro.module.thermal.ir.activity.IRThermalNightActivity
import com.dorritro.module.thermal.ir.popup.SeekBarPopup
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.tc004.activity.video.PlayFragment
import com.dorritro.thermal07.OpenGalleryHomeAction
import com.dorritro.thermal07.ParamProvider
import com.dorritro.thermal07.R
import com.dorritro.thermal07.applyTempLineList
import com.dorritro.thermal07.applyTempPointList
import com.dorritro.thermal07.applyTempRectList
import com.dorritro.thermal07.databinding.ActivityTc07ThermalBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The live view of the TC007 Wi-Fi camera (route /tc007/IRThermal07Activity). The camera measures
 * and colours its picture itself: this screen sends it what the user chooses (palette, the
 * temperature bar's limits, contrast, sharpness, dual-light mode and blend, registration, the
 * points, lines and rectangles to measure, shutter) over its HTTP API and keeps the settings in
 * WifiSaveSettingUtil. The video is the camera's (see PlayFragment). Extra IS_CAR_DETECT_ENTER
 * shows the car detection panel.
 */
class TC07ThermalActivity : BaseIRActivity<ActivityTc07ThermalBinding>() {

    /**
     * Built in onCreate and reused each time showCameraItems opens its list; null before that.
     */
    var cameraItemAdapter: IRThermalNightActivity.CameraItemAdapter? = null
    /**
     * Read once when the activity is created; a palette pick checks isUseCustomPseudo on it before
     * acting.
     */
    var customPseudoBean: CustomPseudoBean = CustomPseudoBean.loadFromShared(true)
    /**
     * Read once at creation; onCreate starts the shutter loop only if it was true then.
     */
    var isAutoShutter = WifiSaveSettingUtil.isAutoShutter
    /** Whether the user is dragging the temperature bar. */
    var isTouchSeekBar = false
    val productName = "TC007"
    /** The image parameters sent to the camera (contrast and sharpness in percent). */
    var param: Param = ParamProvider()
    /** Blend ratio and registration offsets sent to the camera. */
    var wifiAttributeBean: WifiAttributeBean = createWifiAttributeBean()
    /** Blend of the visible picture in the fusion, percent. */
    var cameraAlpha = WifiSaveSettingUtil.twoLightAlpha
    var textColor = WifiSaveSettingUtil.tempTextColor
    var textSize = WifiSaveSettingUtil.tempTextSize
    /** The palette code (menu codes 1, 3 ... 11); 3 is the camera's own default. */
    var pseudoColorMode = DEFAULT_PSEUDO_CODE

    /**
     * Holds the one open popup. Each opener dismisses the previous popup before replacing it, and
     * onDestroy dismisses the last one.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * The running auto shutter loop, or null when none runs.
     */
    private var correctionJob: Job? = null
    /**
     * The offsets start from the saved values. They are held in mutable boxes and handed by
     * reference to updateRegistrationPosition; the steering listener reads them to compute the
     * next position.
     */
    private val moveX = Ref.IntRef().apply { element = WifiSaveSettingUtil.registrationX }
    private val moveY = Ref.IntRef().apply { element = WifiSaveSettingUtil.registrationY }

    /**
     * Only a RESULT_OK reply carrying a bean has any effect. A custom palette is applied to the
     * image and the bar; otherwise applyCustomPseudo runs with an empty callback.
     */
    private val pseudoSetResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val bean = it.data?.getParcelableExtra<CustomPseudoBean>(PseudoSetActivity.CUSTOM_PSEUDO_BEAN) ?: return@registerForActivityResult
            if (bean.isUseCustomPseudo) {
                updateImageAndSeekbarColorList(bean)
            } else {
                lifecycleScope.launch { applyCustomPseudo {} }
            }
        }
    }

    override fun initContentLayoutId(): Int = R.layout.activity_tc07_thermal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(DeviceAllType.TC007.deviceName)
        binding.titleView.setLeftClickListener { finish() }
        // On recreation the fragment manager restores the player, so adding it again would create
        // a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_rtsp, PlayFragment.newInstance("", 1, 1, null, false, true))
                .commit()
        }

        binding.geometryView.setTempSize(IMAGE_WIDTH, IMAGE_HEIGHT)
        // Shapes can't be drawn until the fence tab is chosen or setTemp enables the view.
        binding.geometryView.isEnabled = false
        // Every change sends the overlay's full current lists in one coroutine: points, then
        // lines, then rectangles, each call finishing before the next starts.
        binding.geometryView.setOnShapeListener { points, lines, rects ->
            lifecycleScope.launch {
                applyTempPointList(points)
                applyTempLineList(lines)
                applyTempRectList(rects)
            }
        }

        binding.viewMenuFirst.setOnTabClickListener {
            popupWindow?.dismiss()
            // Leaving the fence tab disables drawing again; the popup is closed first so it does
            // not outlive its tab.
            binding.geometryView.isEnabled = it.selectPosition == MenuSecondView.POSITION_FENCE
            binding.thermalRecyclerNight.selectPosition(it.selectPosition)
        }
        val menu = binding.thermalRecyclerNight
        menu.setShowAiEntry(false)
        menu.setPseudoColor(pseudoColorMode)
        // The saved fusion type picks the starting dual-light item: 0 gives IR, 7 gives LIGHT, and
        // any other value, such as 2 or 4, gives TWO_LIGHT_1.
        menu.setTwoLightType(fusionToTwoLight(WifiSaveSettingUtil.fusionType))
        menu.setOnCameraClickListener { setCamera(it) }
        menu.setOnFenceListener { fenceType, isSelected -> setTemp(fenceType, isSelected) }
        // While the custom palette is in use, a pick asks first. Yes hands the index and code to
        // ApplyCustomPseudoAction; no keeps the custom palette.
        menu.setOnColorListener { index, code, size ->
            if (customPseudoBean.isUseCustomPseudo) {
                TipDialog.Builder(this)
                    .setTitleMessage(getString(R.string.app_tip))
                    .setMessage(R.string.tip_change_pseudo_mode)
                    .setPositiveListener(R.string.app_yes, ApplyCustomPseudoAction(this, index, code))
                    .setCancelListener(R.string.app_no) { }
                    .create().show()
            } else {
                lifecycleScope.launch { applyPColor(this@TC07ThermalActivity, index, size, code) }
            }
        }
        menu.setOnSettingListener { settingType, isSelected -> setSetting(settingType, isSelected) }
        menu.setOnTwoLightListener { twoLightType, isSelected -> setTwoLight(twoLightType, isSelected) }
        // The font item shows as selected whenever the font differs from size 14 in white; size 14
        // in red, for example, shows as selected.
        menu.setSettingSelected(SettingType.FONT, !(textSize == 14 && textColor == android.graphics.Color.WHITE))

        cameraItemAdapter = IRThermalNightActivity.CameraItemAdapter(CameraItemBeanList()).also {
            it.onItemClick = CameraItemClick(this)
        }
        // When the capture countdown ends, the photo is taken.
        binding.timeDownView.setOnFinishListener { camera() }

        binding.temperatureSeekbar.setOnRangeChangedListener(TempRangeChangeListener(this))
        // The bar starts locked.
        updateTemperatureSeekBar(false)
        binding.temperatureIvLock.setOnClickListener {
            // The content description holds the lock state. While it reads "lock", a click unlocks
            // by passing true, and updateTemperatureSeekBar then writes "unlock".
            updateTemperatureSeekBar(binding.temperatureIvLock.contentDescription == "lock")
        }
        binding.temperatureIvInput.setOnClickListener {
            pseudoSetResult.launch(
                Intent(this, PseudoSetActivity::class.java)
                    .putExtra(PseudoSetActivity.CUSTOM_PSEUDO_BEAN, customPseudoBean)
                    .putExtra("IS_TC007", true)
            )
        }
        // Orientations 2 and 3 move x by plus or minus the step, and 1 and -1 move y; any other
        // value keeps both. With moveX at 10, a step of 2 and orientation 3, newX is 8. The boxes
        // are not written here.
        binding.thermalSteeringView.setListener { orientation ->
            val step = binding.thermalSteeringView.moveI
            val newX = moveX.element + when (orientation) { 2 -> step; 3 -> -step; else -> 0 }
            val newY = moveY.element + when (orientation) { 1 -> step; -1 -> -step; else -> 0 }
            lifecycleScope.launch { updateRegistrationPosition(this@TC07ThermalActivity, orientation, moveX, moveY, newX, newY) }
        }

        if (intent.getBooleanExtra("IS_CAR_DETECT_ENTER", false)) {
            binding.llCarDetect.visibility = View.VISIBLE
        }
        binding.llCarDetect.setOnClickListener {
            CarDetectDialog(this, CarDetectTextSetter(this)).show()
        }

        // Clock sync is sent before the temperature frame request, in one coroutine.
        lifecycleScope.launch {
            TC007Repository.syncTime()
            TC007Repository.requestTempFrame()
        }
        if (isAutoShutter) {
            startCorrection()
        }
    }

    override fun disConnected(device: DeviceAllType) {
        // The base handling runs first; this screen then closes only if the device lost is the
        // TC007.
        super.disConnected(device)
        if (device == DeviceAllType.TC007) {
            finish()
        }
    }

    override fun onDestroy() {
        // The popup is dismissed and the loop stopped before the base teardown. stopCorrection
        // also clears the job, although the loop would end with lifecycleScope anyway.
        popupWindow?.dismiss()
        stopCorrection()
        super.onDestroy()
    }

    /** The menu index (0 ...) of a palette code; the first one for an unknown code. */
    fun pseudoColorModeToIndex(pseudoColorMode: Int): Int = PSEUDO_CODES.indexOf(pseudoColorMode).coerceAtLeast(0)

    /**
     * Chooses the palette [code] (menu [index]); with [isSend] the camera takes it (palette number
     * = index), then [callback] runs.
     */
    fun setPColor(index: Int, code: Int, isSend: Boolean, callback: (() -> Unit)? = null) {
        pseudoColorMode = code
        binding.temperatureSeekbar.setPseudocode(code)
        // While the custom palette is in use, the menu is given -1 instead of the code.
        binding.thermalRecyclerNight.setPseudoColor(if (customPseudoBean.isUseCustomPseudo) -1 else code)
        // Without sending, the callback runs at once; with sending, it is handed to applyPallete
        // in a new coroutine.
        if (isSend) {
            lifecycleScope.launch { applyPallete(index, callback) }
        } else {
            callback?.invoke()
        }
    }

    /** No limit on the temperature bar. */
    fun setDefLimit() {
        // -Float.MAX_VALUE is the lowest finite float (Float.MIN_VALUE would be the smallest
        // positive one), so no reading falls outside these limits.
        limitTempMin = -Float.MAX_VALUE
        limitTempMax = Float.MAX_VALUE
    }

    /**
     * Unlocks ([isEnabled]) the temperature bar, whose two ends then limit the palette, or locks it.
     */
    fun updateTemperatureSeekBar(isEnabled: Boolean) {
        binding.temperatureSeekbar.isEnabled = isEnabled
        binding.temperatureSeekbar.setTempMode(if (isEnabled) 3 else 0)
        // The lock click reads this description to learn the current state, so it must always
        // match isEnabled.
        binding.temperatureIvLock.contentDescription = if (isEnabled) "unlock" else "lock"
        binding.temperatureIvLock.setImageResource(if (isEnabled) R.drawable.svg_tisr_on else R.drawable.svg_tisr_off)
    }

    /** Automatic shutter: a correction now and then while the screen is open. */
    fun startCorrection() {
        // Cancelling any earlier loop first means that repeated calls leave a single loop.
        correctionJob?.cancel()
        val runnable = ShutterCorrectionRunnable(this)
        correctionJob = lifecycleScope.launch {
            while (true) {
                // The wait comes first, so the first correction runs a minute after the start, and
                // each later one a minute after the previous run ends.
                delay(AUTO_SHUTTER_INTERVAL_MS)
                runnable.run()
            }
        }
    }

    fun stopCorrection() {
        correctionJob?.cancel()
        correctionJob = null
    }

    /** The blend of the visible picture in the fusion; the camera takes it when the drag ends. */
    fun showBlendExtentPopup() {
        popupWindow?.dismiss()
        // Dragging only updates cameraAlpha; the final pick both saves the value and sends it to
        // the camera.
        popupWindow = SeekBarPopup(this).also { popup ->
            popup.progress = cameraAlpha
            popup.onValueChangeListener = { cameraAlpha = it }
            popup.onValuePickListener = {
                WifiSaveSettingUtil.twoLightAlpha = it
                lifecycleScope.launch { saveBlendRatio() }
            }
            popup.show(binding.thermalMenuLay, false)
        }
    }

    /** The custom palette's range is shown beside the bar (the camera colours its picture itself). */
    fun setCustomPseudoColorList(colors: IntArray?, places: FloatArray?, isUseGray: Boolean, customMaxTemp: Float, customMinTemp: Float) {
        // A null colour list clears the text. Otherwise the maximum sits above the minimum, so
        // 40.0 and 20.0 show as 40.0 over 20.0.
        binding.tvTempContent.text = if (colors == null) "" else "$customMaxTemp\n$customMinTemp"
    }

    private fun setCamera(code: Int) {
        when (code) {
            MenuSecondView.CLICK_ACTION -> {
                // The shutter is refused in video mode, and a press during a countdown cancels it.
                // A positive capture delay starts a countdown whose end calls camera; otherwise
                // the photo is taken at once.
                if (binding.thermalRecyclerNight.cameraType == CameraType.VIDEO) {
                    TToast.shortToast(this, R.string.tc_unsupport_mode)
                } else if (binding.timeDownView.isRunning) {
                    binding.timeDownView.cancel()
                } else if (saveSetBean.delayCaptureSecond > 0) {
                    binding.timeDownView.downSecond(saveSetBean.delayCaptureSecond)
                } else {
                    camera()
                }
            }
            MenuSecondView.CLICK_GALLERY -> OpenGalleryHomeAction()
            MenuSecondView.CLICK_MORE -> showCameraItems()
        }
    }

    /** A photo, taken and kept by the camera. */
    private fun camera() {
        // The state is TAKING only while the request runs, and it returns to INIT whatever the
        // reply.
        cameraState = CameraState.TAKING
        lifecycleScope.launch {
            val photo = TC007Repository.requestPhoto()
            cameraState = CameraState.INIT
            // A null reply counts as a failure, since a null isSuccess is not true.
            if (photo?.isSuccess == true) {
                TToast.shortToast(this@TC07ThermalActivity, R.string.tip_save_success)
                notifyGalleryAfterDelay()
            } else {
                TToast.shortToast(this@TC07ThermalActivity, R.string.operation_failed_tips)
            }
        }
    }

    private fun setTemp(fenceType: FenceType, isSelected: Boolean) {
        val view = binding.geometryView
        // Drawing is enabled for every fence type, FULL and DEL included.
        view.isEnabled = true
        when (fenceType) {
            FenceType.POINT -> view.setMode(TemperatureBaseView.Mode.POINT)
            FenceType.LINE -> view.setMode(TemperatureBaseView.Mode.LINE)
            FenceType.RECT -> view.setMode(TemperatureBaseView.Mode.RECT)
            // FULL turns the camera's full-frame measurement on or off with the item's selection.
            FenceType.FULL -> lifecycleScope.launch { TC007Repository.setTempFrame(isSelected) }
            FenceType.DEL -> {
                view.setMode(TemperatureBaseView.Mode.CLEAR)
                // After the overlay is cleared, the frame is disabled and then the camera's
                // measurements are cleared, in that order.
                lifecycleScope.launch {
                    disableTempFrame()
                    clearAllTemp()
                }
            }
            else -> Unit
        }
    }

    private fun setSetting(settingType: SettingType, isSelected: Boolean) {
        popupWindow?.dismiss()
        when (settingType) {
            SettingType.CONTRAST -> popupWindow = SeekBarPopup(this).also { popup ->
                popup.progress = param.contrast
                // The picked percent maps to 1 to 256. For example, 50 gives 128 + 1 = 129, and
                // 100 gives 256, capped to 255, plus 1 = 256.
                popup.onValuePickListener = {
                    WifiSaveSettingUtil.contrastValue = (it * 2.56f).toInt().coerceAtMost(255) + 1
                    lifecycleScope.launch { saveContrast(it) }
                }
                popup.show(binding.thermalMenuLay, false)
            }
            SettingType.DETAIL -> popupWindow = SeekBarPopup(this).also { popup ->
                popup.max = MAX_SHARPNESS
                popup.progress = saveSetBean.ddeConfig
                popup.valueFormater = { "$it" }
                // The picked level is kept in saveSetBean and saved before the camera call.
                popup.onValuePickListener = {
                    saveSetBean.ddeConfig = it
                    WifiSaveSettingUtil.ddeConfig = it
                    lifecycleScope.launch { setSharpness(MAX_SHARPNESS) }
                }
                popup.show(binding.thermalMenuLay, false)
            }
            SettingType.FONT -> ColorPickDialog(this, textColor, textSize).apply {
                // The chosen font goes to applyFont with true, in a new coroutine.
                setOnPickListener { color, size -> lifecycleScope.launch { applyFont(this@TC07ThermalActivity, TempFont(size, color), true) } }
            }.show()
            SettingType.PSEUDO_BAR -> {
                // A selected item hides the bar, and the menu item's selection is then set to the
                // opposite of isSelected.
                binding.clSeekBar.visibility = if (isSelected) View.GONE else View.VISIBLE
                binding.thermalRecyclerNight.setSettingSelected(SettingType.PSEUDO_BAR, !isSelected)
            }
            else -> TToast.shortToast(this, R.string.tc_unsupport_mode)
        }
    }

    private fun setTwoLight(twoLightType: TwoLightType, isSelected: Boolean) {
        // Any dual-light choice hides the registration arrows first.
        binding.thermalSteeringView.visibility = View.GONE
        lifecycleScope.launch {
            when (twoLightType) {
                TwoLightType.IR -> switchToIr()
                TwoLightType.LIGHT -> switchToLight()
                TwoLightType.TWO_LIGHT_1 -> switchToTwoLight1()
                TwoLightType.TWO_LIGHT_2 -> switchToTwoLight2()
                // Deselecting picture-in-picture returns to the first dual-light mode; CORRECT
                // acts only when selected.
                TwoLightType.P_IN_P -> if (isSelected) switchToPip() else switchToTwoLight1()
                TwoLightType.BLEND_EXTENT -> showBlendExtentPopup()
                TwoLightType.CORRECT -> if (isSelected) setTwoLightMode()
            }
        }
    }

    private fun fusionToTwoLight(fusionType: Int): TwoLightType = when (fusionType) {
        0 -> TwoLightType.IR
        7 -> TwoLightType.LIGHT
        else -> TwoLightType.TWO_LIGHT_1
    }

    private fun showCameraItems() {
        // A second tap closes whatever popup is open, a settings popup included, and opens
        // nothing.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            return
        }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = cameraItemAdapter
        // Shown below the title bar; a touch outside closes it.
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.isOutsideTouchable = true
            it.showAsDropDown(binding.titleView)
        }
    }

    companion object {
        /** The camera's infrared picture, in which it takes the measuring points. */
        const val IMAGE_WIDTH = 256
        /**
         * Used with IMAGE_WIDTH to size the shape overlay here and on the monitor screen.
         */
        const val IMAGE_HEIGHT = 192
        /**
         * Code 3 is index 1 in PSEUDO_CODES, so the menu starts on the second palette.
         * pseudoColorModeToIndex(5) gives 3, and an unknown code gives 0.
         */
        private const val DEFAULT_PSEUDO_CODE = 3
        /** The menu's palette codes, in menu order (the camera's palette numbers). */
        private val PSEUDO_CODES = intArrayOf(1, 3, 4, 5, 6, 7, 8, 9, 10, 11)
        /**
         * The maximum of the detail popup's scale.
         */
        private const val MAX_SHARPNESS = 4
        /**
         * One minute between automatic corrections.
         */
        private const val AUTO_SHUTTER_INTERVAL_MS = 60_000L
    }
}
