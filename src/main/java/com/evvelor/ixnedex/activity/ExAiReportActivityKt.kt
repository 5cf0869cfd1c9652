/*
 * Launch helpers for ExAiReportActivity: the extension puts the record date and device name in the
 * "ai_device_date" and "ai_device_name" extras, and the @JvmName wrapper gives Java callers a
 * static entry point.
 */
package com.evvelor.ixnedex.activity

import android.app.Activity
import android.content.Intent


fun Activity.startExAiReportActivity(recordDate: Long, deviceName: String) {
    val intent = Intent(this, ExAiReportActivity::class.java)
    intent.putExtra("ai_device_date", recordDate)
    intent.putExtra("ai_device_name", deviceName)
    startActivity(intent)
}

@JvmName("startExAiReportActivityOf")
fun startExAiReportActivity(activity: Activity, recordDate: Long, deviceName: String) =
    activity.startExAiReportActivity(recordDate, deviceName)
