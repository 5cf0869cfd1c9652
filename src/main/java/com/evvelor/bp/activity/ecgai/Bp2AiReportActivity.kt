/*
 * Supplies the AI ECG report screen's share and PDF hooks, both delegating to
 * Bp2AiReportUtils.shareRecordReport with the same file, device and analysis data; the boolean
 * picks sharing or display.
 */
package com.evvelor.bp.activity.ecgai

import com.blankj.utilcode.util.LogUtils
import com.evvelor.bp.utils.Bp2AiReportUtils
import com.jalrelia.ecgai.ui.activity.AiReportActivity

class Bp2AiReportActivity : AiReportActivity() {

    override fun shareAnalysis() {
        Bp2AiReportUtils.shareRecordReport(this, fileName, deviceName, ecgAnalyzeData, false) {}

    }

    override fun loadPdf() {
        Bp2AiReportUtils.shareRecordReport(
            this,
            fileName,
            deviceName,
            ecgAnalyzeData,
            true
        ) {
            // The callback's value is handed to the web view to load.
            binding.webView.fromUri(it).load()
            LogUtils.e("地址：" + it)
        }
    }

}
