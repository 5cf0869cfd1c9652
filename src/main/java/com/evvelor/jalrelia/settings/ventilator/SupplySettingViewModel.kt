/*
 * Sends one consumable's replacement cycle for a device to the repository and reports success or
 * failure through a boolean callback.
 */
package com.evvelor.jalrelia.settings.ventilator

import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class SupplySettingViewModel: BaseDeviceSettingViewModel() {

    fun uploadSupplyInfo(deviceSn: String, type: Int, day: Int, res: (Boolean) -> Unit) {
        // Only the field matching type carries day (0 filter, 1 mask, 2 tube); any other type
        // leaves all three null.
        val filterCottonLifeCycle = if (type == 0) day else (null)
        val faceShieldLifeCycle = if (type == 1) day else (null)
        val respiratoryTubingLifeCycle = if (type == 2) day else (null)
        launch({
            // If the repository returns null, res is not called at all.
            repository.ventilatorConsumablesUpload(deviceSn, filterCottonLifeCycle, faceShieldLifeCycle, respiratoryTubingLifeCycle)?.let { t ->
                when (t) {
                    is Response.Success -> {
                        t.data
                        res(true)
                    }
                    is Response.Error -> {
                        t.exception
                        res(false)
                    }
                }
            }
        }, {
            res(false)
        })
    }

}
