package com.dorritro.lib.ui

import com.dorritro.lib.ui.adapter.MenuAIAdapter
import com.dorritro.lib.ui.adapter.MenuFiveNightAdapter
import com.dorritro.lib.ui.adapter.MenuFourNightAdapter
import com.dorritro.lib.ui.adapter.MenuSecondNightAdapter
import com.dorritro.lib.ui.adapter.MenuTargetAdapter
import com.dorritro.lib.ui.adapter.MenuThirdNightAdapter

/**
 * The item adapters of MenuSecondNightView's groups, built for the view's context.
 */
internal fun createSecondAdapter(view: MenuSecondNightView) = MenuSecondNightAdapter(view.context)

internal fun createThirdAdapter(view: MenuSecondNightView) = MenuThirdNightAdapter(view.context)

internal fun createFourAdapter(view: MenuSecondNightView) = MenuFourNightAdapter(view.context)

internal fun createFiveAdapter(view: MenuSecondNightView) = MenuFiveNightAdapter(view.context)

internal fun createMenuAIAdapter(view: MenuSecondNightView) = MenuAIAdapter(view.context)

internal fun createMenuTargetAdapter(view: MenuSecondNightView) = MenuTargetAdapter(view.context)
