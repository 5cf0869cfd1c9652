/*
 * Inserts one BbClipData through bbClipDataDao and returns the DAO's Long result.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.BbClipData

suspend fun Repository.insertBbClipData(data: BbClipData): Long {
    return db.bbClipDataDao().insert(data)
}
