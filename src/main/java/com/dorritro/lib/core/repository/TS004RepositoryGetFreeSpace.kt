package com.dorritro.lib.core.repository

/**
 * 获取剩余空间大小
 * @return 成功时返回空间信息对象，失败或无数据时返回 null
 */
private suspend fun getFreeSpace(): FreeSpaceBean? {
    return try {
        // A missing data field and a thrown exception both give null.
        TS004Repository.ts004Service.freeSpace().data
    } catch (e: Exception) {
        null
    }
}
