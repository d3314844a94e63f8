/*
 * Declares an empty class with no data, distinguished only by type.
 */
package com.dorritro.module.thermal.ir.event

class ImageGalleryEvent {
}
