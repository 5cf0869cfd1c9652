/*
 * Turns a failed settings request into a null result for res, dropping the error.
 */
package com.evvelor.jalrelia.history.ventilator

import com.evvelor.baselib.data.ventilator.VentilatorSettingData

internal class VentilatorHistoryViewModelGetVenSettingError(private val res: (VentilatorSettingData?) -> Unit){
    operator fun invoke(e: Throwable) {
        res(null)
    }
}
