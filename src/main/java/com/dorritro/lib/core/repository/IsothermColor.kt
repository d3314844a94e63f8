/*
 * Holds one colour as separate red, green and blue integers.
 */
package com.dorritro.lib.core.repository

data class IsothermColor(val red: Int, val green: Int, val blue: Int)
