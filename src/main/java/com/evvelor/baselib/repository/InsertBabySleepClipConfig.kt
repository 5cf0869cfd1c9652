/*
 * Inserts a BabySleepClipConfig through its Room DAO and returns the DAO's Long result.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.config.BabySleepClipConfig

suspend fun Repository.insertBabySleepClipConfig(config: BabySleepClipConfig): Long {
    return db.babySleepClipConfigDao().insert(config)
}
