/*
 * Holds connect, read and write values, each null unless it is passed in.
 */
package com.dorritro.lms.sdk.network

class HttpTimeout(
    val connect: Int? = null,
    val read: Int? = null,
    val write: Int? = null
)
