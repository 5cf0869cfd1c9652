/*
 * Suspending count of temperature rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsTempCount(): Int {
    val dao = db.tempDataDao()
    return dao.userEmptyCount()
}
