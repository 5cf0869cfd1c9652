/*
 * Replaces the view model's fetal heart rate list with the given records.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

internal fun FetalHrHistoryViewModel.updateFetalHrData(list: List<BabyToneData>) {
    _fetalHrData.value = list
}
