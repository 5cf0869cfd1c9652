/*
 * Removes each given record from local storage in turn, with no server call.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

fun BloodOxyHistoryViewModel.deleteBloodOxyDatasLocally(bloodOxyData: MutableList<BloodOxyData>) {
    bloodOxyData.forEach {
        localDelete(it)
    }
}
