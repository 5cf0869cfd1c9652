package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.realm.dto.RealmAnalysisResults

/**
 * Passes a result fetched after a successful submit on to the caller, marked as coming from the
 * submit (true), not from the fallback timer.
 */
class AiAnalyseResultCallback(
    private val listener: (RealmAnalysisResults, Boolean) -> Unit
) : (RealmAnalysisResults) -> Unit {
    override fun invoke(result: RealmAnalysisResults) {
        listener.invoke(result, true)
    }
}
