/*
 * Suspending count of user-data rows, read from the DAO's userEmptyCount query.
 */
package com.evvelor.baselib.repository

suspend fun Repository.touristsUserDataCount(): Int {
    val dao = db.userDataDao()
    return dao.userEmptyCount()
}
