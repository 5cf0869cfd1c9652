/*
 * Receives the result of a member assignment and starts AI analysis on it only when
 * dto.immediatelyAnalyze is true.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class ReceiveLiveEventBusResultCallback(private val dto: MemberUserDto, private val fragment: BpwEcgAiFragment) :
    Function1<BpwEcgResult, Unit> {
    override fun invoke(result: BpwEcgResult) {
        if (dto.immediatelyAnalyze) {
            fragment.beginAiAnalyse(result)
        }
    }
}
