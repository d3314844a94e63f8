/*
 * Hosts a TC01MaxThermalFragment and hands its bitmap to BasePickImgActivity as the picked image.
 */
package com.dorritro.tc01max.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.tc01max.fragment.TC01MaxThermalFragment

class TC01MaxImagePickActivity : BasePickImgActivity() {

    private var fragment = TC01MaxThermalFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the fragment is added. After recreation the restored instance is
        // looked up, so getPickBitmap reads from the fragment actually shown.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.fragment_container_view, fragment).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as TC01MaxThermalFragment
        }
    }

    override suspend fun getPickBitmap(): Bitmap? {
        return fragment.getBitmap()
    }

    override fun onStop() {
        super.onStop()
        // Blocks the calling thread for 200 ms after every stop.
        SystemClock.sleep(200)
    }

}
