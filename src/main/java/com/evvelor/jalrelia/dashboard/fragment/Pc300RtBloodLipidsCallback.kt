/*
 * A no-op handler for blood lipid readings, for slots that require a callback.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodLipidsData

/**
 * Pc300 实时血脂回调（空实现）
 */
internal object Pc300RtBloodLipidsCallback : Function1<BloodLipidsData, Unit> {
    override fun invoke(it: BloodLipidsData) {
    }
}
