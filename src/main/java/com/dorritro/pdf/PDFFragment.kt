/*
 * Shows a PDF fetched from a URL in a vertical list of page images. onViewCreated reuses a cached
 * copy under cacheDir/pdf when its size matches, stops when free space is below the given size,
 * and otherwise downloads on the IO dispatcher. When a download ends or a cached copy is found,
 * show opens the file with PdfRenderer and hands it to PageAdapter, which renders each page as it
 * is bound. The renderer and its file descriptor live as fields from show until onDestroyView
 * closes them, which also cancels a running download.
 */
package com.dorritro.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Shows a PDF with Android's PdfRenderer, one page under the other. The PDF is the file of the
 * argument KEY_URL, downloaded once into the cache (file name KEY_FILE_NAME); the listener hears the
 * download's start, progress, end or failure, and a PDF that cannot be opened.
 */
class PDFFragment : Fragment() {

    /** Reports of the download and of the PDF. */
    interface PDFShowListener {
        /**
         * Called with the free bytes in the cache directory and the expected size, when the first
         * is smaller.
         */
        fun onStorageLess(url: String, remain: Long, need: Long)
        fun onStart(url: String)
        fun onFailure(url: String)
        fun onWaitDownload(url: String)
        fun onComplete(url: String, filePath: String)
        /**
         * progress is 0 to 100, or 0 when the total is unknown. It is called on the IO thread once
         * per chunk read.
         */
        fun onProgress(url: String, progress: Int, current: Long, total: Long)
        fun onPause(url: String)
        fun onResume(url: String)
        fun onRequestSame(url: String)
        fun onPDFError(url: String, code: Int, msg: String)
    }

    /**
     * Set through setListener before the view is created, so callbacks from onViewCreated reach
     * it.
     */
    private var listener: PDFShowListener? = null
    private var renderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var downloadJob: Job? = null
    /**
     * Created in onCreateView. show assigns its adapter, so show must not run before that.
     */
    private lateinit var recyclerView: RecyclerView

    fun setListener(listener: PDFShowListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL) ?: ""
        // A missing KEY_FILE_NAME falls back to the URL's hash code plus ".pdf". newInstance
        // always supplies a name.
        val file = File(requireContext().cacheDir, "pdf/" + (arguments?.getString(KEY_FILE_NAME) ?: url.hashCode().toString() + ".pdf"))
        // getLong gives 0 for a missing key, and the elvis operator only covers null arguments.
        val size = arguments?.getLong(KEY_FILE_SIZE) ?: 0L
        // A size of 0 or less means unknown, and then any existing file is accepted. For example,
        // size 1000 and a 999-byte file means the file is downloaded again.
        if (file.isFile && (size <= 0 || file.length() == size)) {
            listener?.onComplete(url, file.absolutePath)
            show(url, file)
            return
        }
        // An unknown size of 0 or less never fails this check.
        val remain = StatFs(requireContext().cacheDir.absolutePath).availableBytes
        if (size > remain) {
            listener?.onStorageLess(url, remain, size)
            return
        }
        // Runs in the view's lifecycle scope. Steps before and after withContext run on the main
        // thread, so onStart, onComplete, onFailure and show all happen there.
        downloadJob = lifecycleScope.launch {
            listener?.onStart(url)
            // The blocking network call and file writing run off the main thread. The coroutine
            // resumes on the main thread with the result.
            val isSuccess = withContext(Dispatchers.IO) { download(url, file) }
            if (isSuccess) {
                listener?.onComplete(url, file.absolutePath)
                show(url, file)
            } else {
                listener?.onFailure(url)
            }
        }
    }

    /** Downloads [url] into [file] (through a temporary file, so a broken download leaves none). */
    private fun download(url: String, file: File): Boolean = try {
        // A new OkHttpClient is built for each call, and execute blocks until the headers arrive.
        val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        // use closes the response, and with it the body, on every path.
        response.use {
            val body = it.body
            // A non-2xx status or a missing body returns false before anything is written.
            if (!it.isSuccessful || body == null) {
                false
            } else {
                // Creates the pdf subdirectory of the cache on first use.
                file.parentFile?.mkdirs()
                // Bytes go to a .tmp sibling, so the target file only appears through the rename
                // at the end.
                val tmp = File(file.path + ".tmp")
                // contentLength is -1 when the server gives no length, and progress then stays 0.
                val total = body.contentLength()
                var current = 0L
                body.byteStream().use { input ->
                    tmp.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val len = input.read(buffer)
                            if (len < 0) break
                            output.write(buffer, 0, len)
                            current += len
                            // Computed in Long so large files do not overflow. For example, 4096
                            // bytes of 8192 gives 4096*100/8192 = 50.
                            val progress = if (total > 0) (current * 100 / total).toInt() else 0
                            listener?.onProgress(url, progress, current, total)
                        }
                    }
                }
                // The rename's result is the method's result, so a failed rename reports a failed
                // download.
                tmp.renameTo(file)
            }
        }
    } catch (e: Exception) {
        // Any exception, from the network or the disk, counts as failure. A partly written .tmp
        // file may stay behind and is overwritten by the next attempt.
        false
    }

    private fun show(url: String, file: File) {
        try {
            // Kept in a field so onDestroyView can close it.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            fileDescriptor = descriptor
            // Fails for a file PdfRenderer cannot read as a PDF, and the catch below reports that
            // failure.
            val pdfRenderer = PdfRenderer(descriptor)
            renderer = pdfRenderer
            // Pages are drawn at the screen's pixel width.
            recyclerView.adapter = PageAdapter(pdfRenderer, resources.displayMetrics.widthPixels)
        } catch (e: Exception) {
            // Reports ERROR_OPEN with the exception's message, or an empty string if it has none.
            listener?.onPDFError(url, ERROR_OPEN, e.message ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a download still running. Its listener callbacks stop too.
        downloadJob?.cancel()
        // Closes the renderer before its descriptor and nulls both, so a second onDestroyView
        // closes nothing twice.
        renderer?.close()
        renderer = null
        fileDescriptor?.close()
        fileDescriptor = null
    }

    /** One ImageView per page, drawn at the width of the screen. */
    private class PageAdapter(private val renderer: PdfRenderer, private val width: Int) : RecyclerView.Adapter<PageAdapter.ViewHolder>() {

        class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * adjustViewBounds with wrapped height lets each row take the bitmap's aspect ratio.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ImageView(parent.context).apply {
                adjustViewBounds = true
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })

        /**
         * One row per PDF page.
         */
        override fun getItemCount(): Int = renderer.pageCount

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // PdfRenderer allows one open page at a time, and use closes this one before the next
            // bind. The height keeps the page's aspect ratio. For example, width 1080 and a 612 by
            // 792 page give 1080*792/612 = 1397 pixels; a zero page width is treated as 1.
            renderer.openPage(position).use { page ->
                val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                // A new full-width bitmap is made on every bind, so scrolling back re-renders the
                // page.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Whatever the page leaves unpainted stays white, not transparent.
                bitmap.eraseColor(Color.WHITE)
                // With no clip and no transform, the page is scaled to fill the whole bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                holder.imageView.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        /**
         * Argument keys read back in onViewCreated.
         */
        const val KEY_URL = "url"
        const val KEY_FILE_NAME = "fileName"
        const val KEY_FILE_SIZE = "fileSize"

        /** onPDFError's code when the file is no PDF PdfRenderer can open. */
        const val ERROR_OPEN = 1

        /**
         * Pass a fileSize of 0 or less when the size is unknown. This skips the free-space check
         * and accepts any cached file.
         */
        fun newInstance(url: String, fileName: String, fileSize: Long): PDFFragment = PDFFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_FILE_NAME, fileName)
                putLong(KEY_FILE_SIZE, fileSize)
            }
        }
    }
}
