/*
 * Passes a BbClipData to its DAO's update and returns the resulting Int.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.BbClipData

suspend fun Repository.updateBbClipDataRequest(
    data: BbClipData
): Int {
    return db.bbClipDataDao().update(data)
}
