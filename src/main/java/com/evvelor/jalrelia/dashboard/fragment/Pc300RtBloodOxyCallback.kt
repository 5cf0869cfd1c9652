/*
 * A no-op handler for blood oxygen readings, for slots that require a callback.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodOxyData

/**
 * Pc300 实时血氧回调（空实现）
 */
internal object Pc300RtBloodOxyCallback : Function1<BloodOxyData, Unit> {
    override fun invoke(it: BloodOxyData) {
    }
}
