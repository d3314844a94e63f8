/*
 * Stores and loads a house inspection as a three-level tree: HouseDetect rows own DirDetect rows
 * by parentId, which in turn own ItemDetect rows. Room supplies the single-row insert, delete,
 * update and query methods. The two open methods combine them: insert writes top-down so each
 * child is written after its parent's key is known, and queryById rebuilds the tree the same way.
 * Both run as one transaction each.
 */
package com.dorritro.lib.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dorritro.lib.core.db.entity.DirDetect
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.db.entity.ItemDetect

@Dao
abstract class HouseDetectDao {
    @Insert
    abstract fun insertDetect(home: HouseDetect): Long

    @Insert
    abstract fun insertDir(home: DirDetect): Long

    @Insert
    abstract fun insertItem(home: ItemDetect): Long

    @Delete
    abstract fun deleteDetect(vararg home: HouseDetect)

    @Delete
    abstract fun deleteDir(vararg home: DirDetect)

    @Delete
    abstract fun deleteItem(vararg home: ItemDetect)

    @Update
    abstract fun updateDetect(home: HouseDetect)

    @Update
    abstract fun updateDir(home: DirDetect)

    @Update
    abstract fun updateItem(home: ItemDetect)

    /**
     * Inserts the house with its directories and their items, each child under its parent's new id.
     * @return the house id
     */
    @Transaction
    open fun insert(houseDetect: HouseDetect): Long {
        // The returned key, for example 7, is written back to the house. It is then given to every
        // directory as parentId before that directory is inserted.
        val id = insertDetect(houseDetect)
        houseDetect.id = id
        for (dir in houseDetect.dirList) {
            dir.parentId = id
            // The directory's own key, for example 12, must be stored before its items are
            // inserted, because each item takes it as parentId.
            dir.id = insertDir(dir)
            for (item in dir.itemList) {
                item.parentId = dir.id
                item.id = insertItem(item)
            }
        }
        return id
    }

    /**
     * The house with its directories and their items, or null when no house has this id.
     */
    @Transaction
    open fun queryById(id: Long): HouseDetect? {
        val house = queryDetectById(id) ?: return null
        house.dirList = ArrayList(queryDirList(id))
        for (dir in house.dirList) {
            // This runs one item query per directory, so a house with 3 directories costs 5
            // queries in total.
            dir.itemList = ArrayList(queryItemList(dir.id))
        }
        return house
    }

    /**
     * These rows come back without their directories. Only queryById fills dirList.
     */
    @Query("SELECT * FROM HouseDetect ORDER BY createTime DESC")
    abstract fun queryAll(): List<HouseDetect>

    @Query("SELECT * FROM HouseDetect WHERE id = :id")
    abstract fun queryDetectById(id: Long): HouseDetect?

    @Query("SELECT * FROM DirDetect WHERE parentId = :detectId ORDER BY position")
    abstract fun queryDirList(detectId: Long): List<DirDetect>

    @Query("SELECT * FROM ItemDetect WHERE parentId = :dirId ORDER BY position")
    abstract fun queryItemList(dirId: Long): List<ItemDetect>
}
