/*
 * Suspending count of heart-rate rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsHrCount(): Int {
    val dao = db.hrDataDao()
    return dao.userEmptyCount()
}
