/*
 * Routes a click on one ECG result by its isAnalysis status, using a DebouncedOnClickListener
 * built with 1000L, and calls back into the owning BpwEcgAiFragment.
 */
package com.evvelor.bpw.fragment

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bp.widget.listener.DebouncedOnClickListener
import com.evvelor.bpw.activity.startBpwAiReportActivity

class EcgResultClickListener(private val data: BpwEcgResult, private val fragment: BpwEcgAiFragment) :
    DebouncedOnClickListener(1000L) {
    override fun onDebouncedClick(v: View) {
        LogUtils.e("txt文件：${data.analysisUrl} >>> ${data.isAnalysis}")
        // Status 0 starts a download with argument 1, status 2 opens the report, and 1 or 4 shows
        // a please-wait dialog; any other value, such as 3, only logs.
        when {
            data.isAnalysis == 0 -> {
                fragment.downloadFile(data, 1)
            }
            data.isAnalysis == 2 -> {
                // fileName must parse as a Long, or toLong throws NumberFormatException; if the
                // fragment has no activity, no report opens.
                fragment.activity?.startBpwAiReportActivity(data.fileName.toLong(), data.deviceSn)
                LogUtils.e("查看报告：${data.fileName} >>> ${data.deviceSn}")
            }
            data.isAnalysis == 1 || data.isAnalysis == 4 -> {
                BaseUtils.showGeneralDialog(fragment.mContext, R.string.ai_analyzing_please_wait)
            }
        }
        LogUtils.e("开始AI分析：${data.isAnalysis}")
    }
}
