/*
 * Locally deletes each record in the first list that is not in the second.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.BloodOxyData

fun BloodOxyHistoryViewModel.deleteBloodOxyDatasExcept(bloodOxyData: MutableList<BloodOxyData>,
                                             postOxyDatas: MutableList<BloodOxyData>) {
    (bloodOxyData - postOxyDatas.toSet()).forEach {
        localDelete(it)
    }
}
