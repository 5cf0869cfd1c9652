/*
 * Shows the AI report for an extended-store ECG record by overriding two hooks of
 * AiReportActivity. Each hook loads the item and detail for the current user, device name and
 * record date into the shared fields, then calls ExAiReportUtils.makeExReport. shareAnalysis
 * passes true; loadPdf passes false and loads the returned file, if any, into the web view.
 */
package com.evvelor.ixnedex.activity

import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.ixnedex.utils.ExAiReportUtils
import com.jalrelia.ecgai.ui.activity.AiReportActivity

class ExAiReportActivity : AiReportActivity() {

    var ecgItem: RealmEcgItem? = null
    var ecgDetail: RealmEcgDetail? = null

    override fun shareAnalysis() {
        // Both records are queried again whenever either is null, so a failed lookup is retried on
        // the next call.
        if (ecgItem == null || ecgDetail == null) {
            ecgItem = IxnedexExRealmDao.queryExRealmEcgItem(BaseUtils.getUserId(), deviceName, recordDate)
            ecgDetail = IxnedexExRealmDao.queryExEcgDetailsByDate(recordDate, deviceName)
        }
        ExAiReportUtils.makeExReport(this, ecgItem, ecgDetail, true)
    }

    override fun loadPdf() {
        if (ecgItem == null || ecgDetail == null) {
            ecgItem = IxnedexExRealmDao.queryExRealmEcgItem(BaseUtils.getUserId(), deviceName, recordDate)
            ecgDetail = IxnedexExRealmDao.queryExEcgDetailsByDate(recordDate, deviceName)
        }
        val saveFile = ExAiReportUtils.makeExReport(this, ecgItem, ecgDetail, false)
        saveFile?.let {
            binding.webView.fromUri(it).load()
        }
    }

}
