/*
 * Turns a ReportBean into a paged PDF by building the same views the screens show. Each view is
 * measured at page width and stacked down the page until the next one would overflow. The photo
 * blocks come from ReportShow.addIRViews and are taken out of a scratch layout, so each block is
 * measured and placed on its own. The file is written to a pdf folder among the app's files, and
 * share() offers it through a FileProvider URI.
 */
package com.dorritro.module.thermal.ir.report.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.report.bean.ReportBean
import com.dorritro.module.thermal.ir.report.view.ReportInfoView
import com.dorritro.module.thermal.ir.report.view.WatermarkView
import java.io.File
import java.io.FileOutputStream

/**
 * An IR report as a PDF file: the report's head and one block per IR photo, laid out at A4 width
 * and drawn page by page with Android's PdfDocument, the watermark over each page when the report
 * has one. share() hands the file to the apps that take a PDF.
 */
object ReportPdf {

    /** A4 in PostScript points. */
    private const val PAGE_WIDTH = 595
    /**
     * Together with PAGE_WIDTH this sets both the page size and the watermark's layout size.
     */
    private const val PAGE_HEIGHT = 842

    /**
     * Draws the views at once, so a picture that Glide has not loaded yet appears empty; callers
     * fetch remote pictures first if they need them.
     */
    fun create(context: Context, report: ReportBean): File {
        val views = ArrayList<View>()
        views.add(ReportInfoView(context).apply {
            refreshInfo(report.report_info)
            refreshCondition(report.detection_condition)
        })
        // Only a scratch parent for addIRViews, and it is never drawn.
        val irViews = LinearLayout(context)
        ReportShow.addIRViews(irViews, report)
        // Always removing index 0 keeps the photo order, and each block leaves its parent so it
        // can be measured and drawn alone.
        while (irViews.childCount > 0) {
            val view = irViews.getChildAt(0)
            irViews.removeViewAt(0)
            views.add(view)
        }
        // Laid out once at page size and drawn on every page; with the switch off its watermark is
        // null.
        val watermark = WatermarkView(context).apply {
            watermark = report.report_info.report_watermark.takeIf { report.report_info.is_report_watermark == 1 }
            measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(PAGE_HEIGHT, View.MeasureSpec.EXACTLY))
            layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT)
        }

        val document = PdfDocument()
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        var top = 0
        for (view in views) {
            // The width is exactly the page width and the height is unspecified, so each view
            // takes its natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // A page break happens only when the page already has content; example: top 600 with a
            // 300 high view gives 900 > 842, so a new page starts. A view taller than a page at
            // top 0 stays on its page and is cut off at the bottom.
            if (top > 0 && top + view.measuredHeight > PAGE_HEIGHT) {
                // Drawn after the content so the watermark lies over it.
                watermark.draw(page.canvas)
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                top = 0
            }
            // Save, translate and restore move only this view down to top, and the next view
            // starts from a clean canvas.
            page.canvas.save()
            page.canvas.translate(0f, top.toFloat())
            view.draw(page.canvas)
            page.canvas.restore()
            top += view.measuredHeight
        }
        // The last page is still open after the loop and gets its watermark here.
        watermark.draw(page.canvas)
        document.finishPage(page)

        // getExternalFilesDir returns null when external storage is unavailable, and internal
        // files are used then.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "pdf").apply { mkdirs() }
        // Characters not allowed in file names become underscores, for example "a/b" becomes
        // "a_b", and the millisecond suffix keeps each export's name distinct.
        val name = report.report_info.report_name.replace(Regex("[\\\\/:*?\"<>|]"), "_")
        val file = File(dir, "${name}_${System.currentTimeMillis()}.pdf")
        // The document is closed even when writing fails, and the exception still reaches the
        // caller.
        try {
            FileOutputStream(file).use { document.writeTo(it) }
        } finally {
            document.close()
        }
        return file
    }

    fun share(activity: Activity, file: File) {
        // The authority must match a FileProvider declared for this package, and the pdf folder
        // must be among its configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.album_report_pdf_share)))
    }
}
