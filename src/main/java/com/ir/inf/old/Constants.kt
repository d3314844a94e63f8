package com.ir.inf.old

/**
 * Holder of the key for the encrypted palette asset that InfUtil.initPaletteBytes reads.
 * Neither the asset nor its key is part of this tree, and no key is written here: the key is
 * empty, so that palette cannot load (see README).
 */
class Constants {
    companion object {
        val keyBytes: ByteArray = ByteArray(0)
    }
}
