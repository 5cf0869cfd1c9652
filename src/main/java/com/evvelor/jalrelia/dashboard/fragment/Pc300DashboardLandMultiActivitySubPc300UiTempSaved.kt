/*
 * Callback taking TempData that ignores it and has no effect.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jalrelia.db.room.TempData

private object SubPc300UiTempSaved : (TempData) -> Unit {
    override final fun invoke(it: TempData) {
        // 无需处理
    }

}
