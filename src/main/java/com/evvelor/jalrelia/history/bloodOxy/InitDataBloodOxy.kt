/*
 * Loads one blood oxygen record into the detail screen. It marks the record read, fills the note
 * field, and then draws the charts from the local data file. If that file is missing, it downloads
 * it instead. Last, it asks for the detail popup when the record has a service id.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.BloodOxyData
import java.io.File

suspend fun BoDetailActivity.initData(bo: BloodOxyData?) {

    if (bo == null) {
        return
    }

    viewModel.updateRead(bo)

    this.bo = bo
    if (this.bo?.remark != null && this.bo?.remark!!.isNotEmpty()) {
        // The stored remark is copied in only when the field is empty, so text already in the
        // field is kept.
        if (binding.etNote.text?.isEmpty() == true) {
            binding.etNote.setText(this.bo?.remark)
        }
    }

    val filePath =
        DirUtils.mDir + "/${this.bo?.deviceType}/host/" + "/${this.bo?.fileName}.dat"
    val file = File(filePath)
    if (file.exists()) {
        // device type 104 also carries sleep data
        if (bo.deviceType == 104) {
            setSleepChart(file, bo)
        }

        // Only an existing file is drawn. On the download path nothing is drawn here.
        setChart(file, bo)
    } else {

        // With no file and an empty or null URL, the screen shows no chart and no loading view.
        if (this.bo?.originalFileUrl != null && this.bo?.originalFileUrl!!.isNotEmpty()) {
            showLoadingView(true)
            viewModel.downloadFile(
                this.bo?.originalFileUrl ?: "", file
            )
        }
    }

    if (bo.serviceId != 0L) {
        viewModel.detailPopup(bo.serviceId.toInt())
    }
}
