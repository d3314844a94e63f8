/*
 * Pairs an integer text size with an integer text color, with value-based equality and copy.
 */
package com.dorritro.lib.core.comm

data class TempFont(val textSize:Int,val textColor:Int)
