/*
 * Deletes an ECG record: stamps the current time into updateTime, removes the record through the
 * repository, deletes its ai .txt and host .dat files when present, then posts true to _ecgDelete.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.EcgData

import java.io.File

internal class LocalDelete(private val ecgData: EcgData, private val viewModel: EcgHistoryViewModel){

    suspend operator fun invoke() {
        ecgData.updateTime = System.currentTimeMillis()
        viewModel.repository.deleteEcgData(ecgData)
        val file = File(DirUtils.mDir + "/" + ecgData.deviceType + "/ai/" + "/" + ecgData.fileName + ".txt")
        if(file.exists()) {
            file.delete()
        }
        val file2 = File(DirUtils.mDir + "/" + ecgData.deviceType + "/host/" + "/" + ecgData.fileName + ".dat")
        if(file2.exists()) {
            file2.delete()
        }
        // Posted even when neither file existed.
        viewModel._ecgDelete.value = true
    }

}
