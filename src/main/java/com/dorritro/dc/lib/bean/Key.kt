/*
 * Immutable pair of a key id and its data value.
 */
package com.dorritro.dc.lib.bean

class Key(val dataValue : String,val keyId : String) {
    override fun toString(): String {
        return "Key(dataValue='$dataValue', keyId='$keyId')"
    }
}
