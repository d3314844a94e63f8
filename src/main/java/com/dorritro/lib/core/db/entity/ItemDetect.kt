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
}
