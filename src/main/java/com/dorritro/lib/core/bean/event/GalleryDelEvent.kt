/*
 * Has no fields, so an instance carries meaning through its type alone.
 */
package com.dorritro.lib.core.bean.event

class GalleryDelEvent
