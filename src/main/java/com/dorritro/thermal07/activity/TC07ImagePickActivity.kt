package com.dorritro.thermal07.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import com.dorritro.lib.core.ktbase.BasePickImgActivity
import com.dorritro.tc004.activity.video.PlayFragment

/**
 * A picture of the TC007's live video to mark up (route /tc007/ImagePickTC007Activity): the video
 * (see PlayFragment) shows in the pick screen, and the picture taken is what it shows.
 */
class TC07ImagePickActivity : BasePickImgActivity() {

    private var fragment = PlayFragment.newInstance("", 1, 1, null, false, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(com.dorritro.lib.core.R.id.fragment_container_view, fragment).commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(com.dorritro.lib.core.R.id.fragment_container_view) as PlayFragment
        }
    }

    override suspend fun getPickBitmap(): Bitmap? {
        val view = fragment.view ?: return null
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
