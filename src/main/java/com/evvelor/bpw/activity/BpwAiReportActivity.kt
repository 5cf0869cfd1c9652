/*
 * Sends report sharing and PDF preview through BpwAIReportUtils.shareRecordReport, reusing the
 * filtered data the screen received. Sharing passes false with an empty callback.
 */
package com.evvelor.bpw.activity

import com.blankj.utilcode.util.LogUtils
import com.evvelor.bpw.utils.BpwAIReportUtils
import com.jalrelia.ecgai.ui.activity.AiReportActivity

class BpwAiReportActivity : AiReportActivity() {
    override fun shareAnalysis() {
        BpwAIReportUtils.shareRecordReport(this, recordDate.toString(), deviceSn, ecgAnalyzeData, false) {
        }
    }

    override fun loadPdf() {
        // With true, the callback gets a URI that is loaded into the web view.
        BpwAIReportUtils.shareRecordReport(this,recordDate.toString(),deviceSn,ecgAnalyzeData,true) { it ->
            binding.webView
                .fromUri(it)
                .load()
            LogUtils.e("地址：" + it)
        }
    }
}
