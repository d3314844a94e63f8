/*
 * Shared constant set of six distinct integer type codes, numbered one through six.
 */
package com.dorritro.tc004.config

object MonocularHelp {
    val TYPE_SET_BLACK = 1
    val TYPE_SET_RANGE = 2
    val TYPE_SET_LIGHT = 3
    val TYPE_SET_PIP = 4
    val TYPE_SET_GAIN = 5
    val TYPE_SET_MORE = 6
}
