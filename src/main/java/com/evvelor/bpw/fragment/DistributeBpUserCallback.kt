/*
 * Passes an ECG result back from the DAO to the fragment so that its AI analysis begins.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class DistributeBpUserCallback(private val fragment: BpwEcgAiFragment) :
    (BpwEcgResult) -> Unit {
    override fun invoke(result: BpwEcgResult) {
        fragment.beginAiAnalyse(result)
    }
}
