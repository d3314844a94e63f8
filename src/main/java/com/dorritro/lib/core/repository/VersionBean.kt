/*
 * Carries a single firmware version string, which is mutable and nullable.
 */
package com.dorritro.lib.core.repository

data class VersionBean(var firmware: String?)
