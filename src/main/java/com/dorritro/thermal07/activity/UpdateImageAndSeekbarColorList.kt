/*
 * Applies a pseudo-colour bean to the seekbar and thermal view, then stores it; a null bean is
 * ignored. A built-in bean restores pseudoColorMode's palette with the lock shown. A custom bean
 * clears limits, sets the seekbar to its temperature range and deselects the palette list.
 */
package com.dorritro.thermal07.activity

import android.view.View
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.thermal07.R

internal fun TC07ThermalActivity.updateImageAndSeekbarColorList(bean: CustomPseudoBean?) {
    if (bean == null) {
        return
    }
    // The colour list is reversed for the seekbar only; setCustomPseudoColorList below receives
    // the unreversed list.
    binding.temperatureSeekbar.setColorList(bean.getColorList(true)?.reversedArray())
    binding.temperatureSeekbar.setPlaces(bean.placeList)
    if (!bean.isUseCustomPseudo) {
        binding.temperatureIvLock.visibility = View.VISIBLE
        binding.thermalRecyclerNight.setPseudoColor(pseudoColorMode)
        if (customPseudoBean.isUseCustomPseudo) {//之前是自定义色条
            setDefLimit()//去掉自定义色条限制
        }
        setPColor(pseudoColorModeToIndex(pseudoColorMode), pseudoColorMode, true)
        binding.tvTempContent.visibility = View.GONE
        binding.temperatureIvInput.setImageResource(R.drawable.ic_color_edit)
    }
    else {
        binding.temperatureIvLock.visibility = View.INVISIBLE
        binding.tvTempContent.visibility = View.VISIBLE
        setDefLimit()//去掉之前的限制，再对需要去掉限制的滚轮组件去掉限制,
        updateTemperatureSeekBar(false);
        // Both range and progress span the bean's minTemp to maxTemp, passed through c2current.
        binding.temperatureSeekbar.setRangeAndPro(
            UnitTempTools.c2current(bean.minTemp),
            UnitTempTools.c2current(bean.maxTemp),
            UnitTempTools.c2current(bean.minTemp),
            UnitTempTools.c2current(bean.maxTemp))
        //why 自定义选中就不选中其它色条
        binding.thermalRecyclerNight.setPseudoColor(-1)
        binding.temperatureIvInput.setImageResource(R.drawable.ir_model)
    }

    setCustomPseudoColorList(
        bean.getColorList(true),
        bean.placeList,
        bean.isUseGray,
        bean.maxTemp,
        bean.minTemp)

    // Assigned only after the branches, because the built-in path compares against the previous
    // bean.
    customPseudoBean = bean
    bean.saveToShared(true)
}
