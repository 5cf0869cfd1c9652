package com.evvelor.jalrelia.history.bloodOxy

import android.content.Context
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.R
import com.evvelor.jalrelia.history.GuidePopup
import com.jalrelia.db.room.BloodOxyData

// Item view types: 1 = score oxy, 2 = sleep oxy, 0 = plain oxy
fun BloodOxyData.toBoMultiEntity(): BoMultiEntity {
    val dModel = DeviceTools.deviceNameToModel(deviceName)
    // Score oxy is tested before sleep oxy, so a device matching both gets type 1; one matching
    // neither falls back to 0.
    return when {
        DeviceTools.isScoreOxy(dModel, deviceType) -> {
            BoMultiEntity(
                1,
                this
            )
        }
        DeviceTools.isSleepOxy(deviceType) -> {
            BoMultiEntity(
                2,
                this
            )
        }
        else -> BoMultiEntity(
            0,
            this
        )
    }
}

fun showGuidePop(context: Context) {
    val pop =
        XPopup.Builder(context).asCustom(GuidePopup(context)) as GuidePopup
    pop.show()
}

fun BoSleepDataType.getSleepQualityStr(context: Context): String {
    // Zero or negative values show "--" instead of a rating; 1–59 is poor, 60–79 fair, 80 and up
    // good, so 75 gives fair.
    if (value <= 0) return "--"
    return when (value) {
        in 1 until 60 -> {
            context.getString(R.string.poor)
        }
        in 60 until 80 -> {
            context.getString(R.string.fair)
        }
        else -> {
            context.getString(R.string.good)
        }
    }
}
