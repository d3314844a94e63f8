package com.dorritro.pdf

import androidx.fragment.app.Fragment

/**
 * Fetches a product's operating manual (a PDF) and hands back the fragment that shows it.
 */
interface IBasePDFManualManager {

    /**
     * Looks up the manual of product [id] in language [languageId]; [listener] hears how its download
     * goes and [callback] receives the PDFFragment that shows it.
     */
    fun getOperateManualFragment(id: String, languageId: Int, listener: PDFFragment.PDFShowListener, callback: (Fragment) -> Unit)

    /** Stops what is still running. */
    fun release()
}
