package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.orhanobut.logger.Logger
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Uploads locally stored records to the server; the companion enqueues and stops the work.
class UploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    private val repository: Repository by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        //私有化账号直接返回成功
        if(UserInfoTool.isLoginPrivate()){
            return@withContext Result.success()
        }
        Logger.t(WORKER_TAG).e("UploadWorker start")
        // Without a userId the work fails and is not retried.
        val userId = inputData.getString("userId") ?: return@withContext Result.failure()

        // Uploads run one after another and their results are not checked, so the worker succeeds
        // whenever a userId is given.
        uploadBloodPressure(repository, userId)
        uploadSpO2(repository, userId)
        uploadECG(repository, userId)
        uploadECGBigData(repository, userId)
        uploadECG12(repository, userId)
        uploadScale(repository, userId)

        uploadMedData(repository, userId)

        uploadEdanData(repository, userId)
        uploadHomagerBpData(repository, userId)
        uploadStethoscopeData(repository, userId)

        resetData(repository)

        Logger.t(WORKER_TAG).e("UploadWorker finished")
        return@withContext Result.success()

    }

    private suspend fun uploadVentilatorData(
        repository: Repository,
        data: VentilatorStatisticsDailyData,
        mUserId: String
    ) {
        // Excepted members are skipped and their record is left unchanged.
        if (memberIdIsExcept(data.memberId)){
            return
        }
        val response = repository.uploadVentilatorData(data, mUserId)
        if (response is Response.Success) {
            response.data?.let {
                data.uploaded = true
                data.serviceId = it.serviceId
            }
        }
        // Saved even on failure; only a success with data marks it uploaded.
        repository.updateVentilatorDataData(data)
    }

    companion object {
        private lateinit var id: UUID
        const val result = "result"
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            val request = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    30 * 60 * 1000 * 10L,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = request.id

            // REPLACE cancels any pending or running upload under this name, so only the latest
            // request runs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "UploadWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // Cancels only the request from the last run() in this process; without one, nothing
            // happens.
            if (::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }
}
