/*
 * Suspending count of body-fat rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsBodyFatCount(): Int {
    val dao = db.bodyFatDataDao()
    return dao.userEmptyCount()
}
