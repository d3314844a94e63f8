/*
 * Carries upgrade details as nullable strings, such as version, size, path, checksum and update
 * text, plus a required list of per-language update texts.
 */
package com.ir.tas.base.net.bean

import java.io.Serializable

data class UpgradeBean(
    var fileName: String? = null,
    var latestVersion: String? = null,
    var fileSize: String? = null,
    var filePath: String? = null,
    var forceUpdate: String? = null,
    var renewable: String? = null,
    var productId: String? = null,
    var appMarketLink: String? = null,
    var productNumber: String? = null,
    var updateContent: String? = null,
    var md5: String? = null,
    var list: List<ListContext>
) : Serializable {
    /**
     * As an inner class, each entry keeps a reference to its enclosing UpgradeBean and pairs one
     * update text with its language key.
     */
    inner class ListContext(
        var multiLanguageUpdateContent: String? = null,
        var languageKey: String? = null
    ) : Serializable
}
