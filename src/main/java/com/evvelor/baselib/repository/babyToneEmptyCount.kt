/*
 * Suspending Repository extension returning the baby tone DAO's userAndMemberEmptyCount result
 * unchanged.
 */
package com.evvelor.baselib.repository

suspend fun Repository.babyToneEmptyCount(): Int {
    return db.babyToneDataDao().userAndMemberEmptyCount()
}
