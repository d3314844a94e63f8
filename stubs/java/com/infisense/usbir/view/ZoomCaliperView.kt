// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): the zoom caliper
// overlay of the live view. The screens only place it; it draws nothing.
package com.infisense.usbir.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ZoomCaliperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
