/*
 * Shows the updating dialog, marks the download as started, then asks the view model for a URL.
 */
package com.dorritro.tc001

private suspend fun FirmwareActivity.downUrlFromClick() {
            showUpdatingPopDialog()
            updateType = TYPE_DOWN_START
            firmwareViewModel.downUrl(netFirmwareData!!, netFirmwareData?.sn!!)
        }
