/*
 * Keeps a mode with an optional Stander and Custom, both null by default.
 */
package com.dorritro.lib.core.repository

data class PalleteBean(val palleteMode: Int, var stander: Stander? = null, var custom: Custom? = null)
