/*
 * Extension that builds the ECG analysis data for a stored file and device, then starts
 * Bp2AiReportActivity with file name, device name and that data as extras.
 */
@file:JvmName("Bp2AiReportActivityKt")

package com.evvelor.bp.activity.ecgai

import android.app.Activity
import android.content.Intent
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.utils.BeEcgUtils

fun Activity.startBp2AiReportActivity(fileName: String, deviceName: String) {
    // Analysis is computed for the current user before launch.
    val ecgAnalyzeData = BeEcgUtils.getEcgAnalyzeData(this, BaseUtils.getUserId(), fileName, deviceName)
    Intent(this, Bp2AiReportActivity::class.java).also {
        it.putExtra("ai_ecg_filename", fileName)
        it.putExtra("ai_device_name", deviceName)
        it.putExtra("ai_device_ecg_filter_data", ecgAnalyzeData)
        startActivity(it)
    }
}
