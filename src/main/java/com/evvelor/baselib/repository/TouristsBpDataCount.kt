/*
 * The count comes straight from bpDataDao's userEmptyCount, with no filtering added here.
 */
package com.evvelor.baselib.repository

/**
 * 获取游客模式下的bp数据数量
 */
suspend fun Repository.touristsBpDataCount(): Int {
    return db.bpDataDao().userEmptyCount()
}
