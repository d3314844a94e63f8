/*
 * Saves and loads a three-level report tree in Room: a house report, its directory reports and
 * their item reports, linked by parentId. The composite insert writes parents before children so
 * each child can take its parent's new id. The composite query rebuilds the tree in position
 * order, and both run in one transaction.
 */
package com.dorritro.lib.core.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dorritro.lib.core.db.entity.DirReport
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.db.entity.ItemReport

@Dao
abstract class HouseReportDao {
    @Insert
    abstract fun insertReport(home: HouseReport): Long

    @Insert
    abstract fun insertDir(home: DirReport): Long

    @Insert
    abstract fun insertItem(home: ItemReport): Long

    @Delete
    abstract fun deleteReport(vararg home: HouseReport)

    @Delete
    abstract fun deleteDir(vararg home: DirReport)

    @Delete
    abstract fun deleteItem(vararg home: ItemReport)

    @Update
    abstract fun updateReport(home: HouseReport)

    @Update
    abstract fun updateDir(home: DirReport)

    @Update
    abstract fun updateItem(home: ItemReport)

    /**
     * Inserts the house with its directories and their items, each child under its parent's new id.
     * @return the house id
     */
    @Transaction
    open fun insert(houseReport: HouseReport): Long {
        val id = insertReport(houseReport)
        // The generated row id is written back so the caller's object carries it and the
        // directories below can link to it.
        houseReport.id = id
        for (dir in houseReport.dirList) {
            dir.parentId = id
            // The directory's id must be set before its items are inserted, because each item
            // takes it as parentId.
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
    open fun queryById(id: Long): HouseReport? {
        // Returns null before any child query when no house row matches.
        val house = queryReportById(id) ?: return null
        house.dirList = ArrayList(queryDirList(id))
        for (dir in house.dirList) {
            // Issues one item query per directory, so the query count grows with the number of
            // directories.
            dir.itemList = ArrayList(queryItemList(dir.id))
        }
        return house
    }

    /**
     * Lists houses newest first by createTime.
     */
    @Query("SELECT * FROM HouseReport ORDER BY createTime DESC")
    abstract fun queryAll(): List<HouseReport>

    @Query("SELECT * FROM HouseReport WHERE id = :id")
    abstract fun queryReportById(id: Long): HouseReport?

    @Query("SELECT * FROM DirReport WHERE parentId = :reportId ORDER BY position")
    abstract fun queryDirList(reportId: Long): List<DirReport>

    /**
     * Items of one directory in position order, as the nested loop in queryById expects.
     */
    @Query("SELECT * FROM ItemReport WHERE parentId = :dirId ORDER BY position")
    abstract fun queryItemList(dirId: Long): List<ItemReport>
}
