/*
 * Runs a WorkManager job that passes the id from LoginHelper.getUserId() to
 * UploadDeviceWorker.run. It reports success with a true "result" flag, or failure on any
 * exception. The companion enqueues the job as unique work and remembers the latest request id so
 * stop can cancel it. It also maps lower-case device names to their display spelling.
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
import com.evvelor.baselib.user.LoginHelper
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadOldDeviceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so a Repository binding is needed only when
     * downloadDetail runs.
     */
    val repository: Repository by inject()

    companion object {
        const val result = "result"

        // Holds only the most recent request id and is shared process-wide; each run overwrites
        // it, and it is not kept across a process restart.
        private lateinit var id: UUID

        // Matching is exact and case-sensitive. For example, "babyo2 s2" becomes "BabyO2N", both
        // "o2m" and "o2max" become "O2M", and an unlisted or already capitalised name such as
        // "O2Ring" is returned unchanged.
        fun transferDeviceName(name: String): String {
            return when (name) {
                "o2ring" -> "O2Ring"
                "oxylink" -> "Oxylink"
                "oxyring" -> "OxyRing"
                "oxyfit" -> "Oxyfit"
                "sleepo2" -> "SleepO2"
                "sleepu" -> "SleepU"
                "wearo2" -> "WearO2"
                "babyo2" -> "BabyO2"
                "babyo2n", "babyo2 s2" -> "BabyO2N"
                "kidso2" -> "KidsO2"
                "snoreo2" -> "O2BAND"
                "o2m" -> "O2M"
                "ceo2" -> "O2"
                "oxyu" -> "OxyU"
                "o2max" -> "O2M"
                else -> name
            }
        }

        fun run(context: Context): LiveData<WorkInfo> {
            // Builds a fresh one-time request whose retries wait linearly: 30 s, then 60 s, then
            // 90 s, and so on.
            val uploadBoWorkerRequest = OneTimeWorkRequestBuilder<DownloadOldDeviceWorker>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                .build()

            id = uploadBoWorkerRequest.id

            // REPLACE cancels any pending or running job under this unique name before enqueuing
            // the new one, so at most one instance is active at a time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "DownloadOldDeviceWorker",
                ExistingWorkPolicy.REPLACE,
                uploadBoWorkerRequest
            )

            // Callers observe this to read the "result" output once the job succeeds.
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            // Does nothing if run has not been called in this process.
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }
    }

    /**
     * Any exception becomes a plain failure with no output data, so Result.retry is never returned
     * and the backoff set in run never takes effect.
     */
    override suspend fun doWork(): Result = try {
        UploadDeviceWorker.run(applicationContext, LoginHelper.getUserId())

        // This key matches the result constant that callers read from the WorkInfo output.
        Result.success(workDataOf("result" to true))
    } catch (e: Exception) {
        Result.failure()
    }

    private suspend fun downloadDetail(deviceID: String?) {
        // A null id skips the repository call entirely.
        if (deviceID == null) return
        repository.downloadDeviceDetail(deviceID)?.let {
            // The detail fields are only read; nothing is stored
            it.deviceId
            it.deviceSn
            it.deviceJson
            it.deviceName
        }
    }
}
