/*
 * Supplies the AI image directory, preferring app-specific external storage and falling back to
 * internal files.
 */
package com.dorritro.ai.assistant.constant

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 文件管理
 */
object FileConfig {

    /**
     * Computed on every read, so a deleted directory is created again on the next access.
     */
    internal val aiImageDir: File
        get() = (Utils.getApp().getExternalFilesDir("aiImage") ?: File(Utils.getApp().filesDir, "aiImage")).also { dir ->
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }

}
