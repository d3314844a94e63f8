package com.dorritro.lib.core.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A finished house inspection report with the signatures of inspector and owner.
 * Its directories are DirReport rows with parentId = id.
 */
@Entity
class HouseReport {
    var inspectorWhitePath: String = ""
    var inspectorBlackPath: String = ""
    var houseOwnerWhitePath: String = ""
    var houseOwnerBlackPath: String = ""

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
    var dirList: ArrayList<DirReport> = ArrayList()
}
