/*
 * Builds a PDF file for the current ECG record and shares it. Creating the file runs on the IO
 * dispatcher, and rendering and sharing run back on the caller's context. The loading view stays
 * shown from start to end.
 */
package com.evvelor.jalrelia.history.ecg

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.jalrelia.history.hr.shareFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EcgNewReportActivity.shareReport() {
    showLoadingView(true)
    var file: File? = null
    LogUtils.d("去生成文件")

    // If ecgData is null, file stays null, so the function only toggles the loading view.
    withContext(Dispatchers.IO) {
        ecgData?.apply {
            val productName =
                DeviceTools.getProductNameAndSnByDeviceType(
                    this@shareReport,
                    deviceType,
                    deviceName,
                    branchCode,
                    deviceSn,
                    deviceMacAddress
                )
            file = ShareUtils.createFile(measureTime, LocalFileType.ECG_PDF, productName)
        }
    }
    file?.apply {
        if (!exists()) {
            LogUtils.d("未生成文件")
        } else {
            LogUtils.d("生成了文件")
            // The file is filled from the report RecyclerView at its current width before it is
            // shared as application/pdf.
            shotRecyclerView(binding.rv, this, binding.rv.width)
            shareFile(this, "application/pdf")
        }
    }
    // Runs whether or not a file was produced.
    showLoadingView(false)
}
