package com.dorritro.lib.core.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A directory (room or area) of a HouseDetect; its items are ItemDetect rows with parentId = id.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = HouseDetect::class, parentColumns = ["id"], childColumns = ["parentId"],
        onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index("parentId")]
)
class DirDetect {
    var parentId: Long = 0

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var position: Int = 0
    var dirName: String = ""
    var goodCount: Int = 0
    var warnCount: Int = 0
    var dangerCount: Int = 0

    @Ignore
    var itemList: ArrayList<ItemDetect> = ArrayList()
}
