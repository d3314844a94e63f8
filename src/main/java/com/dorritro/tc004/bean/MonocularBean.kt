/*
 * Data holder pairing an Int res, name and code with a mutable selection flag.
 */
package com.dorritro.tc004.bean

data class MonocularBean(val res: Int, val name: String, val code: Int, var isSelect: Boolean = false)
