/*
 * Inserts an Er3Config through er3Dao and returns the Long that insert produces.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.config.Er3Config

suspend fun Repository.insertEr3Config(config: Er3Config): Long {
    return db.er3Dao().insert(config)
}
