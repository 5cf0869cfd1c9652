/*
 * Runs a WorkManager job for a given user id. run passes the id as input data, and doWork reads it
 * back and hands it to UploadBoWorker.getUploadBoWorker, reporting success with a true "result"
 * flag. The companion keeps the latest request id so stop can cancel it. The instance fields hold
 * per-run sync state for downloadSleepData, which requests sleep data using the sync key's time
 * and page.
 */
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
import com.evvelor.baselib.repository.Repository
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.jalrelia.db.room.UserData
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadOldSleepDataWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val repository by inject<Repository>()
    private var context: Context = appContext

    private lateinit var userId: String
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before downloadSleepData runs.
     */
    private lateinit var syncKey: SyncKey
    private var currentMember: UserData? = null

    private var lastAsyncTime: String = ""
    private val existedResourceIdList: MutableList<String> = mutableListOf()


    companion object {
        // Shared by every instance and overwritten by each run, so stop only ever cancels the
        // newest request.
        private lateinit var id: UUID

        const val result = "result"
        const val keyTime = "DownloadOldSleepDataWorker_keyTime"

        // Enqueues under a fixed unique name with REPLACE, so a second call cancels a job still
        // running for an earlier user id; retries back off linearly in 30 s steps.
        fun run(context: Context, userId: String): LiveData<WorkInfo> {

            val uploadBoWorkerRequest = OneTimeWorkRequestBuilder<DownloadOldSleepDataWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .build()

            id = uploadBoWorkerRequest.id

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "DownloadOldSleepDataWorker",
                    ExistingWorkPolicy.REPLACE,
                    uploadBoWorkerRequest
                )

            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    override suspend fun doWork(): Result {
        try {
            // Missing "userId" input ends the job as a failure, not a retry.
            userId = inputData.getString("userId") ?: return Result.failure()
            // Any exception thrown here is caught below and turned into a failure, so the backoff
            // never applies.
            UploadBoWorker.getUploadBoWorker(userId)

            return Result.success(workDataOf(result to true))
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    private suspend fun downloadSleepData() {

        // The sync key's time goes through formatDate and is sent as createTime, and its current
        // page is sent as rowNo.
        val createTime = formatDate(syncKey.asyncTime)
        val rowNo = syncKey.currentPage

        val response = repository.downloadSleepData(userId, createTime, rowNo)
        // Only Response.Success is told apart from other outcomes, and neither branch changes the
        // worker's state.
        if (response is Response.Success) {
            //success
        } else {
            //failure
        }
    }
}
