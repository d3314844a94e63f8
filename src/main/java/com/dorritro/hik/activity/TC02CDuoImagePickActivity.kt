/*
 * Shows the TC02CDuo thermal view in a fragment and gives BasePickImgActivity that fragment's
 * bitmap as the picked image.
 */
package com.dorritro.hik.activity

import android.graphics.Bitmap
import android.os.Bundle
import com.dorritro.hik.fragment.TC02CDuoThermalFragment
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.dorritro.module.thermal.ir.R

class TC02CDuoImagePickActivity : BasePickImgActivity() {

    private var fragment = TC02CDuoThermalFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container_view, fragment).commit()
        } else {
            // After recreation the system restores the fragment, so the field switches to the
            // restored instance instead of the unattached one built at declaration.
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as TC02CDuoThermalFragment
        }
    }

    override suspend fun getPickBitmap(): Bitmap? {
        return fragment.getBitmap()
    }
}
