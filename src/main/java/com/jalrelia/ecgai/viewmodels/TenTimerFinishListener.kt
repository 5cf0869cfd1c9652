/*
 * Pass-through listener that forwards each result it receives, unchanged and without filtering, to
 * the wrapped listener.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.realm.dto.RealmAnalysisResults

class TenTimerFinishListener(private val listener: (RealmAnalysisResults) -> Unit) :
    (RealmAnalysisResults) -> Unit {
    override fun invoke(ecgAiResult: RealmAnalysisResults) {
        listener.invoke(ecgAiResult)
    }
}
