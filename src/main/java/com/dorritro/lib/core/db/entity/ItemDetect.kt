package com.dorritro.lib.core.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One checked item of a DirDetect: its state, a note and up to four images.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = DirDetect::class, parentColumns = ["id"], childColumns = ["parentId"],
        onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index("parentId")]
)
class ItemDetect {
    var parentId: Long = 0

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var position: Int = 0
    var itemName: String = ""
    var state: Int = 0
    var inputText: String = ""
    var image1: String = ""
    var image2: String = ""
    var image3: String = ""
    var image4: String = ""

    /** A new item, not yet stored, with this one's place, name, state, note and images. */
    fun copy() = ItemDetect().also {
        it.parentId = parentId
        it.position = position
        it.itemName = itemName
        it.state = state
        it.inputText = inputText
        it.image1 = image1
        it.image2 = image2
        it.image3 = image3
        it.image4 = image4
    }
}
