package com.dorritro.house.view

import android.content.Context
import android.util.AttributeSet
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout

/**
 * The swipe row of the report-add items: the content with its copy/delete menu to the right.
 */
class MyEasySwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EasySwipeMenuLayout(context, attrs, defStyleAttr)
