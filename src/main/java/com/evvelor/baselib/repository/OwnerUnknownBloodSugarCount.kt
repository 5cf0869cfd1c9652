/*
 * Suspending count of blood-sugar rows, read from the DAO's userAndMemberEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.ownerUnknownBloodSugarCount(): Int {
    val dao = db.bloodSugarDataDao()
    return dao.userAndMemberEmptyCount()
}
