/*
 * Writes capture results as files: pictures are full-quality JPEGs named by the current time to
 * the millisecond, and saveFrame writes the raw frame header and data. saveFrame takes its name
 * from the caller, so pairing it with a picture needs that picture's base name and the same isAi
 * choice.
 */
package com.dorritro.lib.core.utils

import android.graphics.Bitmap
import com.blankj.utilcode.util.Utils
import com.dorritro.lib.core.config.FileConfig
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 保存拍照结果：图片为 <时间>.JPG，对应的原始帧数据为同名的 .ir 文件
 */
object ImageUtils {

    /**
     * Two saves in the same millisecond get the same name, and the later file overwrites the
     * earlier.
     */
    private fun newName(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(Date())

    private fun saveJpg(bitmap: Bitmap, dir: File): File {
        val file = File(dir, "${newName()}.JPG")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /** 保存到图库目录 */
    @JvmStatic
    fun save2DCIM(bitmap: Bitmap): File = saveJpg(bitmap, FileConfig.lineGalleryDir)

    /** 保存到 AI 缓存目录 */
    @JvmStatic
    fun save2Cache(bitmap: Bitmap): File = saveJpg(bitmap, FileConfig.aiImageCacheDir)

    /** 保存到应用自己的目录（画中画的可见光图），不进图库 */
    @JvmStatic
    fun saveImageToApp(bitmap: Bitmap): File {
        // Falls back to internal app storage when external files are unavailable.
        val dir = File(Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir, "image")
        dir.mkdirs()
        return saveJpg(bitmap, dir)
    }

    /**
     * 保存帧头与帧数据到与图片同名的 .ir 文件，和图片放在同一目录
     */
    @JvmStatic
    fun saveFrame(frameCode: ByteArray, frameData: ByteArray, name: String, isAi: Boolean): File {
        val dir = if (isAi) FileConfig.aiImageCacheDir else FileConfig.lineGalleryDir
        val file = File(dir, "$name.ir")
        FileOutputStream(file).use {
            it.write(frameCode)
            it.write(frameData)
        }
        return file
    }
}
