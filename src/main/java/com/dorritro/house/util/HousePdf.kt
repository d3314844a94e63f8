/*
 * Turns an inspection or a report into a PDF file and shares it. Each public create reduces its
 * entity to a Head, a flat list of Rows (one per item across all rooms) and a list of signature
 * paths. The private create inflates one view per block, lays each out at page width and draws the
 * blocks down the pages, starting a new page when the next block would not fit. The file goes into
 * the app's pdf folder with a time in its name, and share() offers it through a FileProvider URI.
 */
package com.dorritro.house.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.dorritro.house.R
import com.dorritro.house.databinding.PdfFootBinding
import com.dorritro.house.databinding.PdfHeadBinding
import com.dorritro.house.databinding.PdfImageLineBinding
import com.dorritro.house.databinding.PdfTabItemBinding
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.db.entity.HouseReport
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A house inspection or report as a PDF file: the head (house and inspector) with the house's
 * photo, one block per item of each room with its photos, the foot with the signatures; views laid
 * out at A4 width and drawn page by page with Android's PdfDocument.
 * share() hands the file to the apps that take a PDF.
 */
object HousePdf {

    /** A4 in PostScript points. */
    private const val PAGE_WIDTH = 595
    /**
     * Any block that would pass this bottom edge starts the next page.
     */
    private const val PAGE_HEIGHT = 842

    /**
     * Inspections have no signatures, so the empty list adds no line at the foot. Rows come room
     * by room and item by item, each with its four image paths.
     */
    fun create(context: Context, house: HouseDetect): File = create(
        context, "house_${house.id}",
        Head(house.name, house.inspectorName, house.detectTime, house.address, house.imagePath, house.year,
            withUnit(house.houseSpace, context.resources.getStringArray(R.array.house_space_unit), house.houseSpaceUnit),
            withUnit(house.cost, context.resources.getStringArray(R.array.house_cost_unit), house.costUnit)),
        house.dirList.flatMap { dir ->
            dir.itemList.map { Row(dir.dirName, it.itemName, it.state, it.inputText, listOf(it.image1, it.image2, it.image3, it.image4)) }
        },
        emptyList()
    )

    /** A report also shows the inspector's and the owner's signatures at its foot. */
    fun create(context: Context, report: HouseReport): File = create(
        context, "report_${report.id}",
        Head(report.name, report.inspectorName, report.detectTime, report.address, report.imagePath, report.year,
            withUnit(report.houseSpace, context.resources.getStringArray(R.array.house_space_unit), report.houseSpaceUnit),
            withUnit(report.cost, context.resources.getStringArray(R.array.house_cost_unit), report.costUnit)),
        report.dirList.flatMap { dir ->
            dir.itemList.map { Row(dir.dirName, it.itemName, it.state, it.inputText, listOf(it.image1, it.image2, it.image3, it.image4)) }
        },
        listOf(report.inspectorBlackPath, report.houseOwnerBlackPath)
    )

    private class Head(val name: String, val inspectorName: String, val detectTime: Long, val address: String, val imagePath: String, val year: Int?, val houseSpace: String, val cost: String)

    /** The value with the name of its unit (an index into [units]); nothing when no value was entered. */
    private fun withUnit(value: String, units: Array<String>, unit: Int): String = if (value.isEmpty()) "" else "$value ${units.getOrElse(unit) { "" }}"

    /**
     * One item of one room; the room name is repeated on every row of that room.
     */
    private class Row(val dirName: String, val itemName: String, val state: Int, val inputText: String, val images: List<String>)

    /**
     * All views are built before drawing starts, so every block and every image is in memory at
     * once.
     */
    private fun create(context: Context, fileName: String, house: Head, rows: List<Row>, signs: List<String>): File {
        val inflater = LayoutInflater.from(context)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val views = ArrayList<View>()
        PdfHeadBinding.inflate(inflater).apply {
            tvTitle.setText(R.string.house_detection_report)
            tvName.text = house.name
            tvInspector.text = house.inspectorName
            tvTime.text = format.format(Date(house.detectTime))
            tvAddress.text = house.address
            tvYear.text = house.year?.toString() ?: ""
            tvSpace.text = house.houseSpace
            tvCost.text = house.cost
            views.add(root)
        }
        /**
         * The house photo line is left out when its file is missing.
         */
        imageLine(inflater, listOf(house.imagePath))?.let { views.add(it) }
        for (row in rows) {
            PdfTabItemBinding.inflate(inflater).apply {
                tvDirName.text = row.dirName
                tvItemName.text = row.itemName
                tvState.text = stateText(context, row.state)
                tvInputText.text = row.inputText
                views.add(root)
            }
            imageLine(inflater, row.images)?.let { views.add(it) }
        }
        PdfFootBinding.inflate(inflater).apply {
            tvSignTips.setText(R.string.pdf_sign_tips)
            // The foot shows when the file was made, not when the house was inspected.
            tvSaveTime.text = format.format(Date())
            views.add(root)
        }
        /**
         * Signatures come last. A missing or empty path is skipped, and when none remain the line
         * is dropped.
         */
        imageLine(inflater, signs)?.let { views.add(it) }

        val document = PdfDocument()
        var pageNumber = 1
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
        var top = 0
        for (view in views) {
            // Uses exactly the page width and an unspecified height, so each block takes its full
            // natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // A block goes to a new page when it would cross the bottom, unless it is the first
            // block on its page. For example, at top 800 a 60-point block (800 + 60 = 860 > 842)
            // starts page 2. A block taller than the page is drawn alone and cut off at the
            // bottom.
            if (top > 0 && top + view.measuredHeight > PAGE_HEIGHT) {
                document.finishPage(page)
                pageNumber++
                page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                top = 0
            }
            // The translate is undone after each block, so the next offset is measured from the
            // page's origin.
            page.canvas.save()
            page.canvas.translate(0f, top.toFloat())
            view.draw(page.canvas)
            page.canvas.restore()
            top += view.measuredHeight
        }
        /**
         * The head is always added, so this last page is never empty.
         */
        document.finishPage(page)

        /**
         * getExternalFilesDir gives null when external storage is not available, and the internal
         * files folder is used instead.
         */
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "pdf").apply { mkdirs() }
        /**
         * The time in the name makes each call write a new file; earlier files are left in place.
         */
        val file = File(dir, "${fileName}_${System.currentTimeMillis()}.pdf")
        FileOutputStream(file).use { document.writeTo(it) }
        document.close()
        return file
    }

    fun share(activity: Activity, file: File) {
        // The authority must match a FileProvider declared in the manifest whose paths include
        // this folder, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        // The read grant lets the chosen app open the file through the URI.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.album_report_pdf_share)))
    }

    /** The pictures of these files in a line (up to four), or null when none of them exists. */
    private fun imageLine(inflater: LayoutInflater, paths: List<String>): View? {
        // Empty paths and paths that are not files are dropped before the files are counted.
        val files = paths.filter { it.isNotEmpty() && File(it).isFile }
        if (files.isEmpty()) return null
        val binding = PdfImageLineBinding.inflate(inflater)
        // Only four image views exist, so files after the fourth are not drawn, and image views
        // left without a file are hidden.
        listOf(binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4).forEachIndexed { i, imageView ->
            if (i < files.size) {
                // inSampleSize 4 decodes each picture at a quarter of its width and height, which
                // is a sixteenth of the pixels.
                imageView.setImageBitmap(BitmapFactory.decodeFile(files[i], BitmapFactory.Options().apply { inSampleSize = 4 }))
            } else {
                imageView.visibility = View.GONE
            }
        }
        return binding.root
    }

    /** 1 good, 2 needs repair, 3 needs replacing; 0 not checked yet. */
    fun stateText(context: Context, state: Int): String = when (state) {
        // Any other value, including 0, leaves the cell empty.
        1 -> context.getString(R.string.house_state_good)
        2 -> context.getString(R.string.house_state_repair)
        3 -> context.getString(R.string.house_state_replace)
        else -> ""
    }
}
