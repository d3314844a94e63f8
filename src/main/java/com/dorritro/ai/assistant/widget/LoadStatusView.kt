/*
 * A text view that shows one loading state as text; setLoadingStatus is its single entry point, so
 * the stored state and the shown text always change together.
 */
package com.dorritro.ai.assistant.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.constant.LoadStatus

/**
 * 条目的加载状态：加载中、无内容、网络异常或服务器错误（点击重试）. SUCCESS shows nothing.
 */
class LoadStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Readable within the module, but the private setter leaves setLoadingStatus as the only
     * writer; the initial SUCCESS does not touch the text.
     */
    internal var loadStatus: LoadStatus = LoadStatus.SUCCESS
        private set

    internal fun setLoadingStatus(status: LoadStatus) {
        loadStatus = status
        // The when lists every LoadStatus value with no else branch, so adding a value to the enum
        // fails compilation here until that value gets a text.
        text = when (status) {
            LoadStatus.LOADING -> context.getString(R.string.ai_load_loading)
            LoadStatus.SUCCESS -> ""
            LoadStatus.EMPTY -> context.getString(R.string.ai_load_empty)
            LoadStatus.NETWORK_ERROR -> context.getString(R.string.ai_load_network_error)
            LoadStatus.SERVER_ERROR -> context.getString(R.string.ai_load_server_error)
        }
    }
}
