/*
 * A no-op handler for blood sugar readings, where a callback is required.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodSugarData

/**
 * Pc300 实时血糖回调（空实现）
 */
internal object Pc300RtGlucoseCallback : Function1<BloodSugarData, Unit> {
    override fun invoke(it: BloodSugarData) {
    }
}
