/*
 * Stores the given list in _bloodSugarData, replacing whatever it held.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.BloodSugarData

suspend fun GlucoseHistoryViewModel.getBloodSugarDataCollector(value: List<BloodSugarData>) {

    _bloodSugarData.value = value
}
