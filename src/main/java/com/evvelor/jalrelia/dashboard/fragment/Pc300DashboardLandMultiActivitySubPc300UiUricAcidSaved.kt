package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodSugarData

/**
 * Same as SubPc300UiGlucoseSaved: another no-op discarding its BloodSugarData.
 */
private object SubPc300UiUricAcidSaved : (BloodSugarData) -> Unit {
    override final fun invoke(it: BloodSugarData) {
        // 无需处理
    }

}
