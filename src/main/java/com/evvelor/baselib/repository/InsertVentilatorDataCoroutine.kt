/*
 * Inserts a daily ventilator statistics record unchanged, without rounding its time, and returns
 * the DAO insert result.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.VentilatorStatisticsDailyData

class InsertVentilatorDataCoroutine(private val repository: Repository,private val data: VentilatorStatisticsDailyData ) {
    suspend operator fun invoke(): Long {
        return repository.db.ventilatorDao().insert(data)
    }
}
