/*
 * Suspending count of ECG rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsEcgCount(): Int {
    val dao = db.ecgDataDao()
    return dao.userEmptyCount()
}
