/*
 * Downloads a user's ventilator daily records from the repository page by page, resuming from a
 * sync position (time plus page) saved as JSON in that user's preferences. Each page's records are
 * adjusted, linked to their local files and read state, and then inserted through the repository.
 * The position object is changed in place while pages are fetched, and it is written back when the
 * last page is reached or when an error is caught. The companion enqueues the worker as unique
 * work and returns a LiveData for it, using an id that is stored when the request is built.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.setMedicalMetricValues
import com.jalrelia.db.room.setScore
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadVentilatorWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    private val repository: Repository by inject()
    private val keyVentilatorTime = "DownloadVentilatorWorker_keyTime"
    private var lastVentilatorTime = ""
    /**
     * Assigned before any fetch, but parsing can throw first, which is why the catch block checks
     * whether it is initialized.
     */
    private lateinit var syncVentilatorKey: SyncKey

    override suspend fun doWork(): Result {
        // A missing userId becomes empty, which still loads a position but skips fetching; the
        // worker reports success in every case.
        val userId = inputData.getString("userId") ?: ""
        getVentilatorData(userId)
        return Result.success()
    }

    private suspend fun getVentilatorData(userId: String) {
        LogUtils.d("getVentilatorData")
        try {
            // restore the saved sync position for this user
            val localJson = sp(userId).getString(keyVentilatorTime, null)
            // Absent or empty JSON falls back to a default SyncKey, so the first sync starts from
            // its default time and page.
            val localTime: SyncKey? = if (!localJson.isNullOrEmpty()) {
                GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(localJson, object : TypeToken<SyncKey>() {}.type)
            } else {
                null
            }
            syncVentilatorKey = localTime ?: SyncKey()
            if (userId.isNotEmpty()) {
                getVentilatorDataList(userId)

            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            // Saving here keeps whatever page and time the failed run had reached, so the next run
            // resumes from that point.
            if (::syncVentilatorKey.isInitialized) {
                sp(userId).putObject(keyVentilatorTime, syncVentilatorKey)
            }
        }
    }

    private suspend fun getVentilatorDataList(userId: String) {
        LogUtils.d("getVentilatorDataList 0000000")
        val ventilatorDailyListResponse = repository.getVentilatorDailyList(
            userId,
            syncVentilatorKey.asyncTime.formatDate(),
            syncVentilatorKey.currentPage
        )
        if (ventilatorDailyListResponse is Response.Success) {
            // Null data ends the run without saving the position.
            val records = ventilatorDailyListResponse.data ?: return


            if (records.records.isNullOrEmpty()) {
                // nothing to do
            } else {
                val sIds = records.records.map {
                    it.serviceId
                }
                // Read flags are queried once per page for all of that page's serviceIds.
                val serverReads = repository.queryVentilatorDataReadForServer(
                    userId,
                    sIds
                )

                // save the data to database
                records.records.forEach {
                    it.isUploaded = true
                    // Truncates to whole seconds, e.g. 1234567 ms becomes 1234 s and then 1234000
                    // ms.
                    it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
                    it.setMedicalMetricValues()
                    it.setScore(false)
                    // Deleted records are stored with isUploaded false, and their local day file
                    // is removed.
                    if (it.isDeleted) {
                        it.isUploaded = false
                        val dayFile =
                            File(DirUtils.mDir + "/" + it.deviceType + "/host//" + it.fileName)
                        if (isInsideDir(dayFile, File(DirUtils.mDir + "/")) && dayFile.exists()) {
                            dayFile.delete()
                        }
                    }
                    if (serverReads.contains(it.serviceId)) {
                        it.isRead = true
                    }
                }
                repository.insertVentilatorData(records.records)
                // Only the first request of a sync (page 0) captures the last record's updateTime,
                // so later pages do not overwrite it.
                if (syncVentilatorKey.currentPage == 0) {
                    lastVentilatorTime = records.records.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
                }
            }
            // Page 1 is the last page, so the position is reset to page 0 with the new sync time,
            // if one was found, and saved. Any other page number steps down by one and fetches again while the
            // result is above 0.
            if (records.current == 1) {
                syncVentilatorKey.currentPage = 0
                if (lastVentilatorTime.isNotEmpty()) syncVentilatorKey.asyncTime = lastVentilatorTime
                sp(userId).putObject(keyVentilatorTime, syncVentilatorKey)

            } else {
                // Example: a response with current 3 sets page 2 and fetches again, and a response
                // with current 1 then resets the position. With current 0 or below, the page goes
                // negative, nothing is fetched, and nothing is saved.
                syncVentilatorKey.currentPage = records.current - 1
                if (syncVentilatorKey.currentPage > 0) {
                    getVentilatorDataList(userId)
                }
            }
        } else {
            return
        }

    }

    /**
     * canonicalPath resolves ".." segments and links, and the trailing separator stops a sibling
     * such as "base2" from matching "base". Any exception returns false, so no file is deleted.
     */
    private fun isInsideDir(file: File, base: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /**
         * Shared across calls. run reads it right after getDownloadVentilatorWorker sets it, so a
         * later build changes which work run reports on.
         */
        private lateinit var id: UUID
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            val workRequest: OneTimeWorkRequest = getDownloadVentilatorWorker(userId)
            // REPLACE cancels any pending or running work under this name before the new request
            // is enqueued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "DownloadWorker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun getDownloadVentilatorWorker(userId: String): OneTimeWorkRequest {
            val data = workDataOf(
                "userId" to userId
            )


            val username = OneTimeWorkRequestBuilder<DownloadVentilatorWorker>()
                .setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = username.id
            return username
        }
    }
}
