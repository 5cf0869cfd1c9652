/*
 * Deletes a sleep record from the repository, removes its stored .dat file if present, then
 * signals completion through _sleepDelete.
 */
package com.evvelor.jalrelia.history.sleep

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.SleepData
import java.io.File

private suspend fun SleepHistoryViewModel.deleteLocally(sleepData: SleepData) {
    sleepData.updateTime = System.currentTimeMillis()
    repository.deleteSleepData(sleepData)
    val file = File(DirUtils.mDir + "/" + sleepData.deviceType + "/host/" +"/" +sleepData.startSleep+".dat")
    if (file.exists()){
        file.delete()
    }
    _sleepDelete.value = true
}
