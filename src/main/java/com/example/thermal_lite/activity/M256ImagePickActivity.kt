package com.example.thermal_lite.activity

import android.graphics.Bitmap
import android.os.Bundle
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.example.thermal_lite.R
import com.example.thermal_lite.fragment.M256ThermalFragment

/**
 * Picks a picture from the M256 live image (route /lite/ImagePickIRLiteActivity): the lite camera's
 * fragment in pick mode inside the pick-and-mark screen.
 */
class M256ImagePickActivity : BasePickImgActivity() {

    private var fragment = M256ThermalFragment.newInstance(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container_view, fragment).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as M256ThermalFragment
        }
    }

    override suspend fun getPickBitmap(): Bitmap? = fragment.getBitmap()
}
