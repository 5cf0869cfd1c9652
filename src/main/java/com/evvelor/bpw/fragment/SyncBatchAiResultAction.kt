/*
 * Saves an AI analysis result against the ECG record that the file name points to, by passing both
 * to the DAO.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults

object SyncBatchAiResultAction : (String, RealmAnalysisResults) -> Unit {

    override fun invoke(fileName: String, aiResult: RealmAnalysisResults) {
        BpwRealmDao.changeBpIsAiAnalysis(fileName, aiResult)
    }

}
