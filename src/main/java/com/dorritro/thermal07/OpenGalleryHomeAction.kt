/*
 * Uses ARouter to open the gallery home route, passing the TC007 directory type's ordinal as
 * CUR_DIR_TYPE.
 */
package com.dorritro.thermal07

import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.repository.GalleryRepository

object OpenGalleryHomeAction : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/ir/gallery/home")
            .withInt("CUR_DIR_TYPE", GalleryRepository.DirType.TC007.ordinal)
            .navigation()
    }
}
