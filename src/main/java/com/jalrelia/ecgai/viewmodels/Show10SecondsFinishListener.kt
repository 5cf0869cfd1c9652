/*
 * Wraps a result listener and forwards every result to it unchanged, with no filtering by status.
 */
package com.jalrelia.ecgai.viewmodels

import com.evvelor.baselib.realm.dto.RealmAnalysisResults

class Show10SecondsFinishListener(private val listener: (RealmAnalysisResults) -> Unit) :
    (RealmAnalysisResults) -> Unit {
    override fun invoke(realmRistApiModel: RealmAnalysisResults) {
        listener.invoke(realmRistApiModel)
    }
}
