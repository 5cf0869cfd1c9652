/*
 * Tick listener that cancels its owning TenTimer before passing the result on, so the first
 * delivered result also stops the timer.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.realm.dto.RealmAnalysisResults

class TenTimerTickListener(
    private val owner: TenTimer,
    private val listener: (RealmAnalysisResults) -> Unit
) : (RealmAnalysisResults) -> Unit {
    override fun invoke(ecgAiResult: RealmAnalysisResults) {
        owner.cancel()
        listener.invoke(ecgAiResult)
    }
}
