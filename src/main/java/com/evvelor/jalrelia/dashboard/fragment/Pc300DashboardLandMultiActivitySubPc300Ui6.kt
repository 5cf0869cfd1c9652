package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodSugarData

/**
 * Same as SubPc3004: another no-op discarding its BloodSugarData.
 */
private object SubPc3005 : (BloodSugarData) -> Unit {
    override final fun invoke(it: BloodSugarData) {
        // 无需处理
    }

}
