/*
 * Launches BpwAiEcgDetailActivity with the record date, device name and serial as extras.
 */
package com.evvelor.bpw.activity

import android.app.Activity
import android.content.Intent

fun Activity.startBpwAiEcgDetailActivity(recordDate :Long, deviceName:String, deviceSn:String) {
    val mIntent =  Intent(this, BpwAiEcgDetailActivity::class.java).apply {
        putExtra("ai_device_date",recordDate)
        putExtra("ai_device_name",deviceName)
        putExtra("ai_device_sn",deviceSn)
    }
    startActivity(mIntent)
}
