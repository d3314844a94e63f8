/*
 * Holds a version split into major, minor and build strings, each nullable.
 */
package com.dorritro.lib.core.repository

data class Version07Bean(val Major:String?,val Minor:String?,val Build:String?)
