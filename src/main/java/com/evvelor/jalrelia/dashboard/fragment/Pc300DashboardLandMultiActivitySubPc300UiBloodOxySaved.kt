/*
 * Callback taking BloodOxyData that ignores it and has no effect.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodOxyData

private object SubPc300UiBloodOxySaved : (BloodOxyData) -> Unit {
    override final fun invoke(it: BloodOxyData) {
        // 无需处理
    }

}
