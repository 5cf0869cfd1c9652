/*
 * Launch helpers for IxnedexAiEcgDetailActivity: the Activity extension sends the record date and
 * device name as the "ai_device_date" and "ai_device_name" extras, and the @JvmName wrapper lets
 * Java call it statically.
 */
package com.evvelor.ixnedex.activity

import android.app.Activity
import android.content.Intent

fun Activity.startPublsebitExAiEcgDetailActivity(recordDate: Long, deviceName: String) {
    val intent = Intent(this, IxnedexAiEcgDetailActivity::class.java)
    intent.putExtra("ai_device_date", recordDate)
    intent.putExtra("ai_device_name", deviceName)
    startActivity(intent)
}

@JvmName("startPublsebitExAiEcgDetailActivityOf")
fun startPublsebitExAiEcgDetailActivity(activity: Activity, recordDate: Long, deviceName: String) =
    activity.startPublsebitExAiEcgDetailActivity(recordDate, deviceName)
