package com.ir.tas.base.net.bean

/**
 * Body of the image mode on the device's HTTP interface, read and written whole by Gson. Nothing in the
 * tree reads or sets a field of it, so none is declared here.
 */
class ImageModeNet
