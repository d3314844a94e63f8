package com.dorritro.lib.core.config

/**
 * ARouter paths named from code outside the route tables.
 */
object RouterConfig {
    const val IR_GALLERY_HOME = "/ir/gallery/home"
}
