package com.dorritro.ai.assistant.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The assistant's text view is lib.core's MyTextView (compound drawables drawn at one height).
 */
class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : com.dorritro.lib.core.view.MyTextView(context, attrs, defStyleAttr)
