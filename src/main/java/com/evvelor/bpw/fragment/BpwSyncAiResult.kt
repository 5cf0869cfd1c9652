/*
 * Receives a file name and an AI analysis result and passes both to
 * BpwRealmDao.changeBpIsAiAnalysis to update the stored record.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults

/**
 * 同步 AI 报告结果的回调
 */
internal object BpwSyncAiResult : (String, RealmAnalysisResults) -> Unit {
    override fun invoke(fileName: String, aiResult: RealmAnalysisResults) {
        BpwRealmDao.changeBpIsAiAnalysis(fileName, aiResult)
    }
}
