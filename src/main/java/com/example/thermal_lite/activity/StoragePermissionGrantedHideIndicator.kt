/*
 * No-argument callback that hides the tv_type_ind text view when it is found and switches the
 * activity's auto-camera mode off.
 */
package com.example.thermal_lite.activity

import android.view.View
import android.widget.TextView
import com.example.thermal_lite.R

class StoragePermissionGrantedHideIndicator(private val activity: IRThermalLiteActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.tv_type_ind)?.visibility = View.GONE
        activity.setAutoCamera(false)
    }
}
