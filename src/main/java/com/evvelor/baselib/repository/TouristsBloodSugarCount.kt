/*
 * The count comes straight from bloodSugarDataDao's userEmptyCount, with no filtering added here.
 */
package com.evvelor.baselib.repository

/**
 * 获取游客模式下的血糖数据数量
 */
suspend fun Repository.touristsBloodSugarCount(): Int {
    return db.bloodSugarDataDao().userEmptyCount()
}
