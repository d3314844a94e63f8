/*
 * Factory functions give MenuSecondNightView one adapter per menu group, each built with the
 * view's context. refreshImgTask finds the newest image file in the type's gallery directory and
 * decodes a small thumbnail in the caller's context. It switches to Main only to set the
 * ImageView.
 */
package com.dorritro.lib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.lib.ui.adapter.MenuAIAdapter
import com.dorritro.lib.ui.adapter.MenuFiveNightAdapter
import com.dorritro.lib.ui.adapter.MenuFourNightAdapter
import com.dorritro.lib.ui.adapter.MenuSecondNightAdapter
import com.dorritro.lib.ui.adapter.MenuTargetAdapter
import com.dorritro.lib.ui.adapter.MenuThirdNightAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The item adapters of MenuSecondNightView's groups, built for the view's context, and the tasks
 * that refresh its gallery button.
 */
internal fun createSecondAdapter(view: MenuSecondNightView) = MenuSecondNightAdapter(view.context)

internal fun createThirdAdapter(view: MenuSecondNightView) = MenuThirdNightAdapter(view.context)

internal fun createFourAdapter(view: MenuSecondNightView) = MenuFourNightAdapter(view.context)

internal fun createFiveAdapter(view: MenuSecondNightView) = MenuFiveNightAdapter(view.context)

internal fun createMenuAIAdapter(view: MenuSecondNightView) = MenuAIAdapter(view.context)

internal fun createMenuTargetAdapter(view: MenuSecondNightView) = MenuTargetAdapter(view.context)

/**
 * Shows the newest photo or video of this gallery in the menu's gallery button (the default icon
 * when the gallery is empty).
 */
internal suspend fun refreshImgTask(type: GalleryRepository.DirType, view: MenuSecondNightView) {
    // Only LINE has a directory, so other types show the default icon; only jpg, jpeg and png
    // files count, and the newest is chosen by modification time.
    val newest = galleryDir(type)?.listFiles { file -> file.isFile && isGalleryImage(file) }
        ?.maxByOrNull { it.lastModified() }
    val bitmap = newest?.let { decodeThumbnail(it, view.resources.displayMetrics.density) }
    withContext(Dispatchers.Main) {
        // Returns quietly when the view holds no gallery_img.
        val galleryImg = view.findViewById<ImageView>(R.id.gallery_img) ?: return@withContext
        if (bitmap != null) {
            galleryImg.setImageBitmap(bitmap)
        } else {
            galleryImg.setImageResource(R.drawable.menu_ic_gallery)
        }
    }
}

/**
 * The same for the camera screens, after a photo or video was taken.
 */
internal suspend fun refreshImgByCameraTask(type: GalleryRepository.DirType, view: MenuSecondNightView) {
    refreshImgTask(type, view)
}

private fun galleryDir(type: GalleryRepository.DirType): File? = when (type) {
    GalleryRepository.DirType.LINE -> FileConfig.lineGalleryDir
    else -> null
}

/**
 * The extension check ignores case, so photo.JPG counts; a name with no dot gives an empty
 * extension and is rejected.
 */
private fun isGalleryImage(file: File): Boolean =
    file.name.substringAfterLast('.', "").lowercase() in setOf("jpg", "jpeg", "png")

private fun decodeThumbnail(file: File, density: Float): Bitmap? {
    // The target size is 40 dp in pixels; for example, density 2.75 gives 110.
    val size = (40 * density).toInt().coerceAtLeast(1)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Decodes bounds only: this fills outWidth and outHeight without allocating pixels.
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    val options = BitmapFactory.Options().apply {
        // The shorter side divided by the target; for example, 4000×3000 with a target of 110
        // gives 27. An unreadable file leaves the bounds at -1, so the value falls back to 1.
        inSampleSize = (minOf(bounds.outWidth, bounds.outHeight) / size).coerceAtLeast(1)
    }
    return BitmapFactory.decodeFile(file.absolutePath, options)
}
