package com.dorritro.lib.core.repository

/**
 * The app's galleries of photos and videos.
 */
object GalleryRepository {
    /**
     * Which gallery: the USB (line) cameras' or the TC007's. The gallery screen receives its
     * ordinal as "CUR_DIR_TYPE".
     */
    enum class DirType {
        LINE,
        TC007,
    }
}
