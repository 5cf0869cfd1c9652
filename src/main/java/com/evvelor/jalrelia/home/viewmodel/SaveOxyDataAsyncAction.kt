/*
 * Inserts a blood-oxygen record for upload through the repository, together with the device type,
 * the file name and the raw array held in BloodOxyDataHelper's shared state.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo

class SaveOxyDataAsyncAction(private val viewModel: CkProMainViewModel, private val deviceInfo: DeviceInfo, private val fileName: String, private val bloodOxyData: BloodOxyData) {
    suspend operator fun invoke() {
        viewModel.repository.insertUploadBloodOxyData(deviceInfo.deviceType, fileName, BloodOxyDataHelper.originalArray, bloodOxyData)
    }
}
