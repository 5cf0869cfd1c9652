/*
 * Suspending count of baby-tone rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsBabyToneCount(): Int {
    val dao = db.babyToneDataDao()
    return dao.userEmptyCount()
}
