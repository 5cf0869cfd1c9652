/*
 * Deletes one blood-oxygen record. It stamps the update time, removes the record through the
 * repository, deletes the record's .dat file if it exists, and then signals completion through
 * _bloodOxyDelete.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.BloodOxyData

import java.io.File

class LocalDeleteAction(
    private val bloodOxyData: BloodOxyData,
    private val viewModel: BloodOxyHistoryViewModel
) {
    suspend operator fun invoke(
    ) {
        // The time is set before the repository call, so the record passed in carries the deletion
        // time.
        bloodOxyData.updateTime=System.currentTimeMillis()
        viewModel.repository.deleteBloodOxyData(bloodOxyData)
        val file=File(DirUtils.mDir+"/"+bloodOxyData.deviceType+"/host//"+bloodOxyData.fileName+".dat")
        if(file.exists()){
            file.delete()
        }
        // The flag is set whether or not a file was found.
        viewModel._bloodOxyDelete.value=true
    }
}
