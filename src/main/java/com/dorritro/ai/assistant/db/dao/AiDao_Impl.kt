/*
 * Carries out AiDao's operations on Room's ai_pages and ai_im tables. Two insertion adapters turn
 * an entity into an INSERT OR REPLACE with its fields bound by position, and each insert method
 * runs its adapter inside a transaction. Each query method acquires a pooled RoomSQLiteQuery,
 * binds its arguments, maps the cursor's rows to new entities by column name, and then, in a
 * finally block, closes the cursor and releases the statement. All methods block the calling
 * thread, and the view model calls them from Dispatchers.IO.
 */
package com.dorritro.ai.assistant.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorritro.ai.assistant.db.entity.AiImEntity
import com.dorritro.ai.assistant.db.entity.AiPageEntity

/**
 * Room's implementation of AiDao over the tables ai_pages and ai_im (written in Kotlin: the
 * entities' fields are internal to this module).
 */
class AiDao_Impl(private val __db: RoomDatabase) : AiDao {

    /**
     * Builds the ai_pages insert. startTime binds to placeholder 1 and dorritroId to 2, matching
     * the order of the column list, so a new column means changing createQuery and bind together.
     * OR REPLACE deletes any row that conflicts on a unique key before inserting, so saving the
     * same page twice does not fail.
     */
    private val __insertionAdapterOfAiPageEntity = object : EntityInsertionAdapter<AiPageEntity>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_pages` (`startTime`,`dorritroId`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AiPageEntity) {
            statement.bindLong(1, entity.startTime)
            statement.bindString(2, entity.dorritroId)
        }
    }

    /**
     * Builds the ai_im insert with twelve placeholders, bound 1 to 12 in column-list order; a
     * shifted index would quietly store a value in the wrong column. The Int fields are widened
     * with toLong because the statement binds integers only as long.
     */
    private val __insertionAdapterOfAiImEntity = object : EntityInsertionAdapter<AiImEntity>(__db) {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ai_im` (`createTime`,`dorritroId`,`startTime`,`timeStr`,`askText`,`imageName`,`imageWidth`,`imageHeight`,`answerText`,`itemType`,`recordId`,`answerGoodState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: AiImEntity) {
            statement.bindLong(1, entity.createTime)
            statement.bindString(2, entity.dorritroId)
            statement.bindLong(3, entity.startTime)
            statement.bindString(4, entity.timeStr)
            statement.bindString(5, entity.askText)
            statement.bindString(6, entity.imageName)
            statement.bindLong(7, entity.imageWidth.toLong())
            statement.bindLong(8, entity.imageHeight.toLong())
            statement.bindString(9, entity.answerText)
            statement.bindLong(10, entity.itemType.toLong())
            statement.bindLong(11, entity.recordId)
            statement.bindLong(12, entity.answerGoodState.toLong())
        }
    }

    /**
     * The row is committed only if insert returns normally, because setTransactionSuccessful comes
     * after it. If insert throws, endTransaction in finally rolls back and the exception reaches
     * the caller.
     */
    override fun insertPage(page: AiPageEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfAiPageEntity.insert(page)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Uses the same transaction pattern as insertPage, for one message row.
     */
    override fun insertIm(im: AiImEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfAiImEntity.insert(im)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun queryPageCount(dorritroId: String): Int {
        val _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ai_pages WHERE dorritroId = ?", 1)
        _statement.bindString(1, dorritroId)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // COUNT(*) yields exactly one row, so the 0 fallback only covers a cursor that cannot
            // move to it.
            return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
            // The cursor is closed and the statement is released back to Room's query pool whether
            // reading succeeded or threw. Release comes last and happens once for each acquire.
            _cursor.close()
            _statement.release()
        }
    }

    override fun queryPrePage(dorritroId: String, startTime: Long): AiPageEntity? {
        // Descending order with LIMIT 1 picks the newest page strictly before startTime. With
        // pages at 100, 200 and 300, startTime 300 gives 200 and startTime 100 gives null.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_pages WHERE dorritroId = ? AND startTime < ? ORDER BY startTime DESC LIMIT 1", 2)
        _statement.bindString(1, dorritroId)
        _statement.bindLong(2, startTime)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            // Columns are looked up by name because SELECT * does not fix their positions;
            // getColumnIndexOrThrow throws if the table lacks one.
            val _cursorIndexOfStartTime = getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfDorritroId = getColumnIndexOrThrow(_cursor, "dorritroId")
            return if (_cursor.moveToFirst()) {
                AiPageEntity().apply {
                    this.startTime = _cursor.getLong(_cursorIndexOfStartTime)
                    this.dorritroId = _cursor.getString(_cursorIndexOfDorritroId)
                }
            } else {
                null
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun queryImList(dorritroId: String, startTime: Long): List<AiImEntity> {
        // ORDER BY createTime makes the list chronological within the page. No matching rows give
        // an empty list, never null.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ai_im WHERE dorritroId = ? AND startTime = ? ORDER BY createTime", 2)
        _statement.bindString(1, dorritroId)
        _statement.bindLong(2, startTime)
        __db.assertNotSuspendingTransaction()
        val _cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfCreateTime = getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfDorritroId = getColumnIndexOrThrow(_cursor, "dorritroId")
            val _cursorIndexOfStartTime = getColumnIndexOrThrow(_cursor, "startTime")
            val _cursorIndexOfTimeStr = getColumnIndexOrThrow(_cursor, "timeStr")
            val _cursorIndexOfAskText = getColumnIndexOrThrow(_cursor, "askText")
            val _cursorIndexOfImageName = getColumnIndexOrThrow(_cursor, "imageName")
            val _cursorIndexOfImageWidth = getColumnIndexOrThrow(_cursor, "imageWidth")
            val _cursorIndexOfImageHeight = getColumnIndexOrThrow(_cursor, "imageHeight")
            val _cursorIndexOfAnswerText = getColumnIndexOrThrow(_cursor, "answerText")
            val _cursorIndexOfItemType = getColumnIndexOrThrow(_cursor, "itemType")
            val _cursorIndexOfRecordId = getColumnIndexOrThrow(_cursor, "recordId")
            val _cursorIndexOfAnswerGoodState = getColumnIndexOrThrow(_cursor, "answerGoodState")
            val _result = ArrayList<AiImEntity>(_cursor.count)
            // moveToNext starts before the first row, so the loop visits every row once and builds
            // a fresh entity for each.
            while (_cursor.moveToNext()) {
                _result.add(AiImEntity().apply {
                    this.createTime = _cursor.getLong(_cursorIndexOfCreateTime)
                    this.dorritroId = _cursor.getString(_cursorIndexOfDorritroId)
                    this.startTime = _cursor.getLong(_cursorIndexOfStartTime)
                    this.timeStr = _cursor.getString(_cursorIndexOfTimeStr)
                    this.askText = _cursor.getString(_cursorIndexOfAskText)
                    this.imageName = _cursor.getString(_cursorIndexOfImageName)
                    this.imageWidth = _cursor.getInt(_cursorIndexOfImageWidth)
                    this.imageHeight = _cursor.getInt(_cursorIndexOfImageHeight)
                    this.answerText = _cursor.getString(_cursorIndexOfAnswerText)
                    this.itemType = _cursor.getInt(_cursorIndexOfItemType)
                    this.recordId = _cursor.getLong(_cursorIndexOfRecordId)
                    this.answerGoodState = _cursor.getInt(_cursorIndexOfAnswerGoodState)
                })
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        /**
         * These entities need no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
