/*
 * Wraps a result listener for polling. It forwards a result only when its analysis status is 2 or
 * 3, and any other status is swallowed.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.realm.dto.RealmAnalysisResults

class GetEcgAiResultPollListener(private val listener: (RealmAnalysisResults) -> Unit) :
    (RealmAnalysisResults) -> Unit {
    override fun invoke(realmRistApiModel: RealmAnalysisResults) {
        if (realmRistApiModel.isAnalysis() == 2 || realmRistApiModel.isAnalysis() == 3) {
            listener.invoke(realmRistApiModel)
        }
    }
}
