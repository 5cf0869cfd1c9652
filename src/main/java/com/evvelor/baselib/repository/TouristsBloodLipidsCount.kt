/*
 * Suspending count of blood-lipids rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsBloodLipidsCount(): Int {
    val dao = db.bloodLipidsDataDao()
    return dao.userEmptyCount()
}
