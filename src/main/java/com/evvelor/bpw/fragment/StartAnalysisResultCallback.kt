/*
 * Starts AI analysis on every result it receives, without any immediatelyAnalyze check.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class StartAnalysisResultCallback(
    private val fragment: BpwEcgAiFragment,
) : Function1<BpwEcgResult, Unit> {
    override fun invoke(it: BpwEcgResult) {
        fragment.beginAiAnalyse(it)
    }
}
