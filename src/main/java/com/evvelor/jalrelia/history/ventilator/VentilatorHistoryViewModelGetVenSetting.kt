/*
 * Fetches the ventilator control settings for serviceId through the model's repository and maps
 * the Response onto a nullable callback. run suspends, so it must be called from a coroutine, and
 * nothing here catches a thrown error.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.data.ventilator.VentilatorSettingData
import com.evvelor.common.util.kt.Response

internal class VentilatorHistoryViewModelGetVenSetting(
    private val model: VentilatorHistoryViewModel,
    private val serviceId: Long,
    private val res: (VentilatorSettingData?) -> Unit,
) {
    suspend fun run() {
        val result = model.repository.getVentilatorControl(serviceId)

        // Success passes its data and Error passes null. Any other Response leaves res uncalled.
        when {
            result is Response.Success -> {
                res(result.data)
            }
            result is Response.Error -> {
                result.exception
                res(null)
            }
        }
    }
}
