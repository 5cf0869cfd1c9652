/*
 * Callback taking BloodSugarData that ignores it and has no effect.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodSugarData

private object SubPc300UiGlucoseSaved : (BloodSugarData) -> Unit {
    override final fun invoke(it: BloodSugarData) {
        // 无需处理
    }

}
