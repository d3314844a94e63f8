/*
 * Immutable value pairing a remote flag, false by default, with device type.
 */
package com.dorritro.module.thermal.ir.event

import com.dorritro.lib.core.device.DeviceAllType

data class GalleryDirChangeEvent(val isRemote:Boolean = false, val deviceAllType: DeviceAllType) {
}
