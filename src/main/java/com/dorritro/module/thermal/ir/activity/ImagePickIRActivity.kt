package com.dorritro.module.thermal.ir.activity

import android.graphics.Bitmap
import android.os.Bundle
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.fragment.IRThermalPickFragment

/**
 * Picks a picture from the TS001 / TC001 (route /ir/ImagePickIRActivity): the camera's picture, taken and marked up, comes
 * back as the result's RESULT_IMAGE_PATH.
 */
class ImagePickIRActivity : BasePickImgActivity() {

    private var fragment = IRThermalPickFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container_view, fragment).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as IRThermalPickFragment
        }
    }

    override suspend fun getPickBitmap(): Bitmap? = fragment.getBitmap()
}
