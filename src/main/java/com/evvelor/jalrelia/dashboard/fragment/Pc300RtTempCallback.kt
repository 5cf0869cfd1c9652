/*
 * A no-op handler for temperature readings, where a callback is required.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.TempData

/**
 * Pc300 实时体温回调（空实现）
 */
internal object Pc300RtTempCallback : Function1<TempData, Unit> {
    override fun invoke(it: TempData) {
    }
}
