/*
 * After a 100 ms pause, hands a finished measurement to onMeasureOverReceive, but only when a user
 * is loaded, that user needs no profile completion and the data is non-null. For one device case
 * it first rewrites bone mass and muscle percent in place.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.DeviceInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun WlDashboardFragment.delayedMeasureOver(
    data: LescaleData?,
    device: Ref.ObjectRef<DeviceInfo>,
    info: DeviceInfo,
){
    delay(100L)
    userData?.let { user ->
        LogUtils.e("lastWeightData")
        if (needCompleteInfo(user)){
            return
        }
        if (data==null){
            return
        }
        // A null device element skips the adjustment but still delivers the data.
        device.element?.let { deviceInfo ->
            // Eight-electrode readings from device type 79: round bone mass, muscle = moisture + protein
            if (deviceInfo.deviceType == 79 && data.electrode == 8) {
                data.boneMass = getICAlgCommonPoint(
                    data.boneMass.toFloat()
                ).toDouble()
                data.musclePercent = getICAlgCommonPoint(
                    (data.moisturePercent + data.proteinPercent).toFloat()
                ).toDouble()
            }
        }
        onMeasureOverReceive(data,info)
    }
}
