/*
 * Suspending count of blood-pressure rows, read from the DAO's userAndMemberEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.ownerUnknownBpCount(): Int {
    val dao = db.bpDataDao()
    return dao.userAndMemberEmptyCount()
}
