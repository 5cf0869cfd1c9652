/*
 * Callback taking BloodLipidsData that ignores it and has no effect.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.BloodLipidsData

private object SubPc300UiCholSaved : (BloodLipidsData) -> Unit {
    override final fun invoke(it: BloodLipidsData) {
        // 无需处理
    }

}
