/*
 * Extension properties that look up the menu layout's recyclers and group rows by id on any View,
 * so MenuSecondNightView can reach them as properties named after the ids.
 */
package com.dorritro.lib.ui

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

// The views of ui_menu_second_view that MenuSecondNightView reaches by id name (formerly through
// kotlinx.android.synthetic, which current Kotlin no longer has).

internal val View.second_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.second_recycler)!!
/**
 * Every property here searches the view tree again on each read, with no caching. The !! throws
 * when the receiver's tree lacks the id, so these are only for views that inflated
 * ui_menu_second_view.
 */
internal val View.third_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.third_recycler)!!
internal val View.four_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.four_recycler)!!
internal val View.five_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.five_recycler)!!
internal val View.six_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.six_recycler)!!
internal val View.seven_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.seven_recycler)!!
internal val View.eight_recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.eight_recycler)!!
/**
 * The group rows are typed as LinearLayout, so the id's view must be a LinearLayout when the
 * property is read.
 */
internal val View.first_camera_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.first_camera_lay)!!
internal val View.second_fence_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.second_fence_lay)!!
internal val View.third_color_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.third_color_lay)!!
internal val View.four_setting_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.four_setting_lay)!!
internal val View.five_screen_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.five_screen_lay)!!
internal val View.six_edit_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.six_edit_lay)!!
internal val View.seven_edit_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.seven_edit_lay)!!
internal val View.eight_edit_lay: LinearLayout get() = findViewById<LinearLayout>(R.id.eight_edit_lay)!!
