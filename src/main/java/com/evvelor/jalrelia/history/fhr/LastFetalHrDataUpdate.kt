/*
 * Publishes the given records to the view model's second list, _fetalHrDataLast.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

internal fun FetalHrHistoryViewModel.updateFetalHrDataLast(list: List<BabyToneData>) {
    _fetalHrDataLast.value = list
}
