package com.dorritro.dc.lib.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 程序运行记录
 */
@Entity(tableName = "dc_run")
class AppDCRun {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    //程序开启时间1
    //程序关闭时间2
    var timestamp_start = 0L
    /**
     * If left at 0, a run passes any non-negative end bound in queryInterval.
     */
    var timestamp_end = 0L

    //系统日志信息 如: 程序意外异常导致的关闭 or 定时器报错信息
    //其他描述信息...
    var describe = ""

    var status = 0    //  0-未知 1-正常
    var create_time = 0L  //  创建时间
}
