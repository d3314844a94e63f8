/*
 * One row of the thermal table. The names in ColumnInfo must match the column strings that
 * ThermalDao_Impl binds and reads, so renaming one here means changing those queries too.
 */
package com.dorritro.lib.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One temperature sample of a monitor recording. All samples of one recording share thermalId.
 */
@Entity(tableName = "thermal")
class ThermalEntity {
    /**
     * An id of 0 marks a sample not yet stored: the insert binds 0 as NULL, and SQLite then
     * assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "thermal_id")
    var thermalId: String = ""

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "thermal")
    var thermal: Float = 0f

    @ColumnInfo(name = "thermal_max")
    var thermalMax: Float = 0f

    @ColumnInfo(name = "thermal_min")
    var thermalMin: Float = 0f

    @ColumnInfo(name = "sn")
    var sn: String = ""

    @ColumnInfo(name = "info")
    var info: String = ""

    //point, line, fence
    @ColumnInfo(name = "type")
    var type: String = ""

    @ColumnInfo(name = "start_time")
    var startTime: Long = 0

    @ColumnInfo(name = "create_time")
    var createTime: Long = 0

    @ColumnInfo(name = "update_time")
    var updateTime: Long = 0
}
