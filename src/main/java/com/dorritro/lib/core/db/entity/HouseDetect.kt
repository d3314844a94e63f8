/*
 * One house inspection in progress, stored as a Room row with a generated key. year is the only
 * nullable field, so an unknown year is stored as NULL rather than 0. dirList is left out of the
 * table and only carries directories in memory.
 */
package com.dorritro.lib.core.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A house inspection in progress. Its directories are DirDetect rows with parentId = id.
 */
@Entity
class HouseDetect {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var name: String = ""
    var inspectorName: String = ""
    var address: String = ""
    var imagePath: String = ""
    var year: Int? = null
    var houseSpace: String = ""
    var houseSpaceUnit: Int = 0
    var cost: String = ""
    var costUnit: Int = 0
    var detectTime: Long = 0
    var createTime: Long = 0
    var updateTime: Long = 0

    @Ignore
    var dirList: ArrayList<DirDetect> = ArrayList()
}
