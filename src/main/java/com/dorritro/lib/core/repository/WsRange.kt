/*
 * Wraps one nullable integer state, with no other fields or behavior.
 */
package com.dorritro.lib.core.repository

data class WsRange(
    val state: Int?
)
