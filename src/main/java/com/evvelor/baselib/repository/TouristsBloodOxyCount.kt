/*
 * The count comes straight from bloodOxyDataDao's userEmptyCount, with no filtering added here.
 */
package com.evvelor.baselib.repository

/**
 * 获取游客模式下的血氧数据数量
 */
suspend fun Repository.touristsBloodOxyCount(): Int {
    return db.bloodOxyDataDao().userEmptyCount()
}
