package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.repository.Repository
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.UserData
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadWorker(
    val appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        private var id: UUID? = null

        const val result = "result"

    }

    private val repository: Repository by inject()

    override suspend fun doWork(): Result {

        // A missing "userId" input becomes an empty string and is still passed to every step.
        val userId = inputData.getString("userId") ?: ""
        val users = repository.getUserDataByUserId(userId).firstOrNull()
        // Null when the user flow emits nothing; the later steps receive that null as is.
        val uploadedUsers = users?.filter {
            it.isUploaded
        }

        getSleepData(userId)
        getTempData(userId, uploadedUsers)
        getHrData(userId, uploadedUsers)
        getBodyToneData(userId, uploadedUsers)
        getBloodLipidsData(userId, uploadedUsers)
        getBloodSugarData(userId, uploadedUsers)
        getBpData(userId, uploadedUsers)
        getMonitorData(userId, uploadedUsers)
        getVentilatorData(userId, uploadedUsers)

        // The output is always 0, because getSleepData catches its own exceptions.
        val output = workDataOf(result to 0)
        return Result.success(output)
    }

    private suspend fun getSleepData(userId: String) {
        try {
            val sleepData = repository.getSleepDataByUpload(userId)
            val sleepDataChunks = sleepData.chunked(20)
            sleepDataChunks.forEach { sleepDataList ->
                val sleepFileNames = mutableListOf<File>()
                sleepDataList.forEach { sleepData ->
                    if (sleepData.serviceId <= 0) {
                        val file = File(
                            "${DirUtils.mDir}/${sleepData.deviceType}/host//${sleepData.startSleep}.dat"
                        )
                        // Only files that exist and have no stored URL are sent, so a file whose
                        // URL is already saved is not sent again.
                        if (file.exists() && sleepData.originalFileUrl.isEmpty()) {
                            sleepFileNames.add(file)
                        }
                    }
                }
                if (sleepFileNames.isNotEmpty()) {
                    val uploadFileResult = repository.fileUpload(
                        sleepFileNames
                    )
                    if (uploadFileResult is Response.Success) {
                        val sleepFileUrls = uploadFileResult.data
                        sleepFileUrls?.forEach {
                            sleepDataList.forEach { sleepData ->
                                val sleepFileUrl = it["${sleepData.startSleep}.dat"]
                                if (sleepFileUrl != null) {
                                    sleepData.originalFileUrl = sleepFileUrl
                                }
                            }
                        }
                        // The URLs are saved before the records are uploaded, so a later run can
                        // skip files that were already sent.
                        repository.insertSleepData(sleepDataList)
                    }
                }
            }
            // Every fetched record is included, even if its file failed. With 45 records, files go
            // in batches of 20, 20 and 5, and records in batches of 10, 10, 10, 10 and 5.
            val allSleepData = sleepDataChunks.flatten()
            if (allSleepData.isNotEmpty()) {
                allSleepData.chunked(10).forEach { sleepDataList ->
                    sleepDataList.forEach {
                        if (it.deviceName.isEmpty()) {
                            it.deviceName = DeviceTools.getProductNameByDeviceType(
                                appContext,
                                it.deviceType,
                                it.branchCode
                            )
                        }
                    }
                    uploadSleepData(repository, sleepDataList)
                }
            }
        } catch (e: Exception) {

        }
    }

    private suspend fun uploadSleepData(
        repository: Repository,
        sleepDataList: List<SleepData>
    ) {
        if (sleepDataList.isEmpty()) return
        val uploadResult = repository.uploadSleepData(
            sleepDataList
        )
        if (uploadResult is Response.Success) {
            val uploadedData = uploadResult.data
            uploadedData?.let { sleepDataRes ->
                sleepDataList.forEach { sleepData ->
                    sleepData.isUploaded = true
                    // A record with no matching startSleep in the response is still marked
                    // uploaded, but its serviceId is set to 0.
                    sleepData.serviceId =
                        sleepDataRes.find { it.startSleep == sleepData.startSleep }?.serviceId ?: 0

                }
            }
        }
        // The records are saved even when the upload fails.
        repository.insertSleepData(sleepDataList)
    }

}
