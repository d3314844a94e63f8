/*
 * No-argument callback that shows the tv_type_ind text view when it is found and switches the
 * activity's auto-camera mode on.
 */
package com.example.thermal_lite.activity

import android.view.View
import android.widget.TextView
import com.example.thermal_lite.R

class StoragePermissionGrantedShowIndicator(private val activity: IRThermalLiteActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.tv_type_ind)?.visibility = View.VISIBLE
        activity.setAutoCamera(true)
    }
}
