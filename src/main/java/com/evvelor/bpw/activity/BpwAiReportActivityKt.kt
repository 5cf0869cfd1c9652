/*
 * Computes the filtered ECG data before launching and passes it as an extra, so the report screen
 * needs no second read. No device name is sent.
 */
package com.evvelor.bpw.activity

import android.app.Activity
import android.content.Intent
import com.evvelor.bpw.utils.BpEcgUtils

fun Activity.startBpwAiReportActivity(recordDate: Long, deviceSn: String)  {
    val ecgAnalyzeData = BpEcgUtils.getEcgAnalyzeData(this, recordDate.toString(), deviceSn)
    val mIntent =  Intent(this, BpwAiReportActivity::class.java).apply {
        putExtra("ai_device_date",recordDate)
        putExtra("ai_device_sn",deviceSn)
        putExtra("ai_device_ecg_filter_data",ecgAnalyzeData)
    }
    startActivity(mIntent)
}
