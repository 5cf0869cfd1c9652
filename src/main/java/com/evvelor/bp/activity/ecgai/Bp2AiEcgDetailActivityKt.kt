/*
 * Opens Bp2AiEcgDetailActivity for one recording, passing the file and device names as the
 * ai_ecg_filename and ai_device_name extras.
 */
package com.evvelor.bp.activity.ecgai

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.LogUtils

fun Activity.startBp2AiEcgDetailActivity(fileName: String, deviceName: String) {
    val intent = Intent(this, Bp2AiEcgDetailActivity::class.java)
    intent.putExtra("ai_ecg_filename", fileName)
    LogUtils.e("Bp2AiEcgDetail startBp2AiEcgDetailActivity: fileName："+fileName)
    intent.putExtra("ai_device_name", deviceName)
    startActivity(intent)
}
