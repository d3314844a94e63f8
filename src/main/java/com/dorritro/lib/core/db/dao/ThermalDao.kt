package com.dorritro.lib.core.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorritro.lib.core.db.entity.ThermalEntity

/**
 * Temperature samples of the monitor recordings.
 */
@Dao
interface ThermalDao {
    @Insert
    fun insert(entity: ThermalEntity): Long

    /**
     * The samples of one recording, oldest first.
     */
    @Query("SELECT * FROM thermal WHERE thermal_id = :thermalId ORDER BY create_time")
    fun queryByThermalId(thermalId: String): List<ThermalEntity>

    /**
     * All samples of a user's recordings, oldest first.
     */
    @Query("SELECT * FROM thermal WHERE user_id = :userId ORDER BY create_time")
    fun queryByUserId(userId: String): List<ThermalEntity>
}
