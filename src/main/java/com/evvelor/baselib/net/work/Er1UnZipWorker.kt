/*
 * Background WorkManager job that decompresses one ECG file and reports the path of its lead II
 * data file. The companion's run enqueues the request under the unique name er1, keeps its id for
 * stop and returns LiveData that callers can observe. doWork reads the same input keys and puts
 * the path under the result key.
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
import com.welsanex.utilpro.EcgTools
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.utils.crash.FirebaseUtil
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent

class Er1UnZipWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        /**
         * Set only in run, so it holds the latest request's id and is unset again after a process
         * restart.
         */
        private lateinit var id: UUID
        const val result = "result"
        fun run(
            context: Context,
            filePath: String?,
            deviceType: Int,
            fileName: String
        ): LiveData<WorkInfo> {
            // A null filePath reaches doWork as an empty string; the linear backoff delay is
            // 18,000,000 ms, which is five hours.
            val request = OneTimeWorkRequestBuilder<Er1UnZipWorker>()
                .setInputData(
                    workDataOf(
                        "filePath" to filePath,
                        "deviceType" to deviceType,
                        "fileName" to fileName
                    )
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = request.id
            // REPLACE cancels any pending er1 request before this one is queued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "er1",
                ExistingWorkPolicy.REPLACE,
                request
            )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // Avoids the lateinit exception when stop comes before any run.
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            val filePath = inputData.getString("filePath") ?: ""
            val deviceType = inputData.getInt("deviceType", 0)
            val fileName = inputData.getString("fileName") ?: ""

            EcgTools.uncompressEcgData(1, filePath)
            // For fileName rec the result is the getDatFile path for rec_II.
            Result.success(
                workDataOf(
                    result to

                            AIFileUtils.getDatFile(deviceType,"${fileName}_II")
                            .absolutePath
                )
            )
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            e.printStackTrace()
            // Any exception ends here with a null result, so observers must null-check it.
            Result.failure(workDataOf(result to null))
        }
    }
}
