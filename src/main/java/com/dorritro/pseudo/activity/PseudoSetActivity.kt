/*
 * The screen first loads the palette saved under the key that loadFromShared uses with no
 * argument. Clicks edit that bean directly: its mode, grey flag and, on OK, its range and colours.
 * pseudoPickView holds the palette's colour markers, and colorSelectView and the quick swatches
 * read and change the selected marker's colour. A suggested palette replaces the markers with
 * evenly spaced colours. Cancel, the title's back button and back navigation finish without a
 * result, so nothing changed here is kept.
 */
package com.dorritro.pseudo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.pseudo.R
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.pseudo.databinding.ActivityPseudoSetBinding

/**
 * The pseudo-colour editor of the camera screens: the camera's dynamic palette, or a custom one built
 * here from 2 to 7 colours over a temperature range. OK returns the palette as extra
 * "CUSTOM_PSEUDO_BEAN" (RESULT_OK); the camera screen saves and applies it.
 *
 * Extra "CAN_EDIT_TEMP" (default true; false: the range is the colour bar's, and only the colours
 * are edited). The screens also pass "IS_TC007"; nothing here differs for it.
 */
class PseudoSetActivity : BaseActivity<ActivityPseudoSetBinding>() {

    companion object {
        /**
         * Key of the result extra holding the Parcelable bean.
         */
        const val CUSTOM_PSEUDO_BEAN = "CUSTOM_PSEUDO_BEAN"

        /** Quick colours under the colour picker. */
        private val QUICK_COLORS = intArrayOf(
            Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE
        )

        /** Suggested palettes, each from the lowest to the highest temperature. */
        private val RECOMMEND_COLORS = arrayOf(
            intArrayOf(Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED),
            intArrayOf(Color.BLACK, Color.RED, Color.YELLOW, Color.WHITE),
            intArrayOf(Color.BLACK, Color.BLUE, Color.CYAN, Color.WHITE),
            intArrayOf(Color.BLACK, Color.WHITE),
            intArrayOf(Color.BLUE, Color.WHITE, Color.RED),
        )
    }

    /**
     * Read from the intent in onCreate, then used by confirm.
     */
    private var canEditTemp = true
    /**
     * Set in onCreate after super, before any listener can run.
     */
    private lateinit var customPseudoBean: CustomPseudoBean

    override fun initContentLayoutId(): Int = R.layout.activity_pseudo_set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        canEditTemp = intent.getBooleanExtra("CAN_EDIT_TEMP", true)
        customPseudoBean = CustomPseudoBean.loadFromShared()
        // These binding variables are set before the listeners are attached.
        binding.canEditTemp = canEditTemp
        binding.isUseGray = customPseudoBean.isUseGray

        binding.titleView.setTitleText(R.string.pseudo_title)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener { confirm() }

        binding.clDynamic.setOnClickListener { selectCustom(false) }
        binding.clCustom.setOnClickListener { selectCustom(true) }
        // Applies the saved mode: it sets the selection marks and shows the custom editor only for
        // a custom palette.
        selectCustom(customPseudoBean.isUseCustomPseudo)

        // Shows the saved range as Float text, for example "40.0".
        binding.etMaxTemp.setText(customPseudoBean.maxTemp.toString())
        binding.etMinTemp.setText(customPseudoBean.minTemp.toString())

        // The picker starts from the bean's arrays. getColors returns the bean's array itself, not
        // a copy.
        binding.pseudoPickView.setColors(customPseudoBean.colors, customPseudoBean.places)
        // the picker shows the chosen marker's colour, and a colour picked goes to that marker
        binding.pseudoPickView.onSelectListener = {
            binding.colorSelectView.selectColor(binding.pseudoPickView.getSelectColor())
        }
        // Initial sync, so the colour picker shows the selected marker's colour before any touch.
        binding.colorSelectView.selectColor(binding.pseudoPickView.getSelectColor())
        // A colour chosen in the picker recolours the selected marker.
        binding.colorSelectView.onSelectListener = { binding.pseudoPickView.setSelectColor(it) }
        binding.ivCustomAdd.setOnClickListener {
            // add returns false when the marker count limit stops it. The message shown is the
            // count-limit one.
            if (!binding.pseudoPickView.add(binding.pseudoPickView.getSelectColor())) {
                Toast.makeText(this, R.string.pseudo_count_limit, Toast.LENGTH_SHORT).show()
            }
        }
        binding.ivCustomDel.setOnClickListener {
            // removeSelect is refused by the same count limit and shows the same message.
            if (!binding.pseudoPickView.removeSelect()) {
                Toast.makeText(this, R.string.pseudo_count_limit, Toast.LENGTH_SHORT).show()
            }
        }
        val quickViews = listOf(
            binding.viewCustomColor1, binding.viewCustomColor2, binding.viewCustomColor3,
            binding.viewCustomColor4, binding.viewCustomColor5, binding.viewCustomColor6
        )
        // Each swatch takes its colour from QUICK_COLORS by index, so the view list must not be
        // longer than that array.
        quickViews.forEachIndexed { index, view ->
            view.setBackgroundColor(QUICK_COLORS[index])
            view.setOnClickListener {
                // Sets both the marker and the picker, so the two stay in step.
                binding.pseudoPickView.setSelectColor(QUICK_COLORS[index])
                binding.colorSelectView.selectColor(QUICK_COLORS[index])
            }
        }

        binding.tvColorCustom.setOnClickListener { showRecommend(false) }
        binding.tvColorRecommend.setOnClickListener { showRecommend(true) }
        val recommendBgViews = listOf(
            binding.viewRecommendBgColor1, binding.viewRecommendBgColor2, binding.viewRecommendBgColor3,
            binding.viewRecommendBgColor4, binding.viewRecommendBgColor5
        )
        val recommendViews = listOf(
            binding.viewRecommendColor1, binding.viewRecommendColor2, binding.viewRecommendColor3,
            binding.viewRecommendColor4, binding.viewRecommendColor5
        )
        // Both view lists are indexed like RECOMMEND_COLORS, which has five palettes.
        recommendBgViews.forEachIndexed { index, view ->
            val colors = RECOMMEND_COLORS[index]
            // The preview is a left-to-right gradient of the palette, which puts the lowest
            // temperature at the left.
            recommendViews[index].background =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            view.setOnClickListener {
                // Spaces the colours evenly from 0 to 1. For example, 5 colours give 0, 0.25, 0.5,
                // 0.75, 1 and 2 colours give 0, 1. No suggestion has fewer than two colours, so
                // the divisor is never 0.
                binding.pseudoPickView.setColors(colors, FloatArray(colors.size) { it / (colors.size - 1f) })
                // The selected marker may have changed with the new colours, so the picker is
                // synced again.
                binding.colorSelectView.selectColor(binding.pseudoPickView.getSelectColor())
                // Returns to the custom tab to show the applied colours.
                showRecommend(false)
            }
        }
        // The screen always opens on the custom colour tab.
        showRecommend(false)

        binding.clOverGrey.setOnClickListener { selectUseGray(true) }
        binding.clOverColor.setOnClickListener { selectUseGray(false) }
    }

    /**
     * Writes the mode into the bean at once. It only leaves the screen with confirm.
     */
    private fun selectCustom(isCustom: Boolean) {
        customPseudoBean.isUseCustomPseudo = isCustom
        binding.ivDynamic.isSelected = !isCustom
        binding.ivCustom.isSelected = isCustom
        // The custom editor is shown only for a custom palette.
        binding.clCustomContent.visibility = if (isCustom) View.VISIBLE else View.GONE
    }

    private fun showRecommend(isRecommend: Boolean) {
        binding.tvColorCustom.isSelected = !isRecommend
        binding.tvColorRecommend.isSelected = isRecommend
        binding.clColorCustom.visibility = if (isRecommend) View.GONE else View.VISIBLE
        binding.clColorRecommend.visibility = if (isRecommend) View.VISIBLE else View.GONE
    }

    /**
     * Updates the bean and the binding variable together, so what is shown and what is returned
     * agree.
     */
    private fun selectUseGray(isUseGray: Boolean) {
        customPseudoBean.isUseGray = isUseGray
        binding.isUseGray = isUseGray
    }

    /**
     * Returns the palette built. A custom range needs the highest temperature above the lowest.
     */
    private fun confirm() {
        // With the dynamic palette chosen, the bean is returned with its range and colours as
        // loaded.
        if (customPseudoBean.isUseCustomPseudo) {
            // Without range editing, the loaded range is kept and the text fields are not read.
            if (canEditTemp) {
                // Empty or non-numeric text gives null. For example, "40" gives 40.0 and "abc"
                // gives null.
                val maxTemp = binding.etMaxTemp.text.toString().toFloatOrNull()
                val minTemp = binding.etMinTemp.text.toString().toFloatOrNull()
                // The range must be strictly ascending. For example, max 10 with min 10 is
                // rejected, and max 40 with min 10 passes. On rejection the screen stays open.
                if (maxTemp == null || minTemp == null || maxTemp <= minTemp) {
                    Toast.makeText(this, R.string.pseudo_range_invalid, Toast.LENGTH_SHORT).show()
                    return
                }
                customPseudoBean.maxTemp = maxTemp
                customPseudoBean.minTemp = minTemp
            }
            // setColors clones both arrays, so later changes in the picker do not reach the bean.
            customPseudoBean.setColors(binding.pseudoPickView.getColors(), binding.pseudoPickView.getPlaces())
        }
        // The bean is returned but not saved here.
        setResult(Activity.RESULT_OK, Intent().putExtra(CUSTOM_PSEUDO_BEAN, customPseudoBean))
        finish()
    }
}
