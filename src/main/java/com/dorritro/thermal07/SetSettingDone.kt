/*
 * Holds a lambda with no parameters that does nothing when invoked.
 */
package com.dorritro.thermal07

val SetSettingDone = {
}
