/*
 * Background WorkManager job that decompresses an ECG file by lead type and reports the paths of
 * twelve per-lead data files. The companion's run enqueues the request under the unique name er3,
 * keeps its id for stop and returns LiveData that callers can observe. doWork reads the same input
 * keys and returns the paths as JSON under the result key.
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
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.utils.crash.FirebaseUtil
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent

class Er3UnZipWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        /**
         * Shared by all calls and set only in run, so stop cancels just the latest request, and
         * nothing after a process restart.
         */
        private lateinit var id: UUID
        const val result = "result"
        fun run(
            context: Context,
            filePath: String?,
            leadType: Int,
            fileName: String
        ): LiveData<WorkInfo> {
            val request = OneTimeWorkRequestBuilder<Er3UnZipWorker>()
                .setInputData(
                    workDataOf(
                        "filePath" to filePath,
                        "leadType" to leadType,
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
            // REPLACE cancels a pending er3 request; er1 work uses a different unique name and is
            // unaffected.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "er3",
                ExistingWorkPolicy.REPLACE,
                request
            )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // Skips cancellation when run has never been called, avoiding the uninitialised
            // lateinit exception.
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    override suspend fun doWork(): Result {
        return try {
            val filePath = inputData.getString("filePath") ?: ""
            val leadType = inputData.getInt("leadType", 0)
            val fileName = inputData.getString("fileName") ?: ""
            // Paths are always built with this fixed device type, whatever the leadType input is.
            val deviceType = 88

            // Any exception thrown here skips the path list and goes straight to the failure
            // branch.
            EcgTools.uncompressEcgDataByType(leadType, filePath)

            // Entries follow the standard twelve-lead order I, II, III, aVR, aVL, aVF, V1 to V6;
            // for fileName rec the first is the getDatFile path for rec_I.
            val list = mutableListOf<String>()
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_I").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_II").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_III").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_aVR").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_aVL").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_aVF").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V1").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V2").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V3").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V4").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V5").absolutePath
            )
            list.add(
                AIFileUtils.getDatFile(deviceType,"${fileName}_V6").absolutePath
            )
            // The list is serialised with toJson, so readers of the result must parse it back into
            // twelve strings in this order.
            Result.success(workDataOf(result to list.toJson()))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseUtil.crashErrorLog(javaClass, e)
            // Failure carries a null result, so observers must null-check it before parsing.
            Result.failure(workDataOf(result to null))
        }
    }
}
