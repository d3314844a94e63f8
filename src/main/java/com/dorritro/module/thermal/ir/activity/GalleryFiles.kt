package com.dorritro.module.thermal.ir.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.dorritro.lib.core.bean.event.GalleryDelEvent
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.repository.GalleryRepository
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The files of a gallery: the photos (JPG, PNG) and videos (MP4) the camera screens saved, each
 * photo with its raw frame in a .ir file of the same name.
 */
internal object GalleryFiles {

    private val IMAGE_TYPES = setOf("jpg", "jpeg", "png")

    fun dir(type: GalleryRepository.DirType): File? = when (type) {
        GalleryRepository.DirType.LINE -> FileConfig.lineGalleryDir
        else -> null
    }

    fun isImage(file: File): Boolean = file.extension.lowercase() in IMAGE_TYPES

    fun isVideo(file: File): Boolean = file.extension.lowercase() == "mp4"

    /** The photos and videos of the gallery, newest first. */
    fun list(type: GalleryRepository.DirType): List<File> =
        dir(type)?.listFiles()?.filter { it.isFile && (isImage(it) || isVideo(it)) }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()

    /** The raw frame saved with a photo, or null when it has none. */
    fun irFile(photo: File): File? = File(photo.parentFile, photo.nameWithoutExtension + ".ir").takeIf { it.isFile }

    /** Deletes the files with their raw frames and tells the screens showing the gallery. */
    fun delete(files: Collection<File>) {
        files.forEach {
            irFile(it)?.delete()
            it.delete()
        }
        EventBus.getDefault().post(GalleryDelEvent())
    }

    /** Offers the files to the apps that take them. */
    fun share(activity: Activity, files: Collection<File>) {
        if (files.isEmpty()) return
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", it) })
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = if (files.all { isVideo(it) }) "video/*" else if (files.all { isImage(it) }) "image/*" else "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
