/*
 * Suspending count of blood-oxygen rows, read from the DAO's userAndMemberEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.ownerUnknownBloodOxyCount(): Int {
    val dao = db.bloodOxyDataDao()
    return dao.userAndMemberEmptyCount()
}
