/*
 * When invoked, assigns the ECG result's file to the member id it receives, using the name and
 * avatar fixed at construction, then starts AI analysis through StartAnalysisResultCallback.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult

class StartAnalysisDistributeCallback(
    private val bpwEcgResult: BpwEcgResult,
    private val memberName: String,
    private val avatar: String,
    private val fragment: BpwEcgAiFragment,
) : Function3<String, String, String, Unit> {
    override fun invoke(member: String, memberId: String, icon: String) {
        BpwRealmDao.distributionBpUser(
            bpwEcgResult.fileName,
            memberId,
            memberName,
            avatar,
            StartAnalysisResultCallback(
                fragment
            )
        )
    }
}
