/*
 * Downloads a user's blood-pressure records from the server as a WorkManager job and stores them
 * in the local database. getDownloadBpWorker builds the request carrying the user id. doWork hands
 * that id to getBpData, which loads a SyncKey cursor (last sync time and page) from per-user
 * preferences. getBpDataList then fetches pages recursively, fixes up and inserts each record, and
 * saves the cursor once paging finishes. The syncBpKey and lastBpTime fields carry that cursor
 * state across the recursive calls.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BpData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class DownloadBpWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {


    private val repository: Repository by inject()

    private val keyBpTime = "DownloadBpWorker_keyTime"
    private var lastBpTime = ""
    private lateinit var syncBpKey: SyncKey

    companion object {
        /**
         * Overwritten by every request built below, so it only ever holds the most recent
         * request's id.
         */
        private var id: UUID? = null

        /**
         * 获取 OneTimeWorkRequest
         */
        fun getDownloadBpWorker(
            userId: String
        ): OneTimeWorkRequest {
            val data = workDataOf("userId" to userId)
            // Retries wait 18,000,000 ms (five hours), growing linearly with each attempt.
            return OneTimeWorkRequestBuilder<DownloadBpWorker>().setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000,
                    TimeUnit.MILLISECONDS
                )
                .build().apply {
                    DownloadBpWorker.id = this.id
                }
        }
    }

    override suspend fun doWork(): Result {
        // A missing user id becomes empty, which makes getBpData skip the server fetch.
        val userId = inputData.getString("userId") ?: ""

        getBpData(userId)

        // Reports success whatever happened, since getBpData catches its own exceptions.
        return Result.success()
    }

    private suspend fun getBpData(userId: String) {
        //同步血压
        try {
            val getSyncBpKey = sp(userId).getString(keyBpTime, null)

            // With no stored cursor, or one that parses to null, syncing starts from a fresh
            // SyncKey.
            syncBpKey = if (getSyncBpKey.isNullOrEmpty()) {
                SyncKey()
            } else {
                val gson = GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                gson.fromJson<SyncKey?>(
                    sp(userId).getString(keyBpTime, null),
                    object : TypeToken<SyncKey>() {}.type
                ) ?: SyncKey()
            }

            if (userId.isNotEmpty()) {
                getBpDataList(userId)
            }
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(this.javaClass, e)
            // Saves the cursor as it stands so the next run resumes from it. The check avoids
            // touching the lateinit field before it is assigned.
            if (::syncBpKey.isInitialized) sp(userId).putObject(keyBpTime, syncBpKey)
        }
    }

    /**
     * 请求服务器数据list
     */
    private suspend fun getBpDataList(userId: String) {

        val server = repository.getBpDataList(
            userId = userId,
            asyncTime = syncBpKey.asyncTime.formatDate(),
            current = syncBpKey.currentPage
        )
        // A failed response or null body returns without saving the cursor.
        if (server !is Response.Success) return
        val res = server.data ?: return

        val records: List<BpData>? = res.records
        if (!records.isNullOrEmpty()) {

            val ids = records.map { it.serviceId }
            val serviceIds = repository.queryBpDataReadForServer(
                userId = userId,
                serverIds = ids
            )

            records.forEach {
                // A non-numeric fileId is replaced by a UTC yyyyMMddHHmmss timestamp. It comes
                // from measureTime when that is positive, otherwise from parsing fileId as
                // Date.toString-style text.
                if (!NumberUtils.isIntOrLong(it.fileId)) {
                    val time: Date = if (it.measureTime > 0) {
                        Date(it.measureTime)
                    } else {
                        SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US)
                            .parse(it.fileId)
                    }
                    val parseTime = getUTCDateTime(time).toDateString("yyyyMMddHHmmss")
                    it.fileId = parseTime
                    it.fileName = parseTime
                }

                if (it.fileName.isEmpty()) {
                    it.fileName = it.fileId
                }
                // Deleted records are marked not uploaded. Records whose serviceId the repository
                // reports back are marked read.
                it.isUploaded = true
                if (it.isDeleted) {
                    it.isUploaded = false
                }
                if (serviceIds.contains(it.serviceId)) {
                    it.isRead = true
                }
            }

            //存入数据库
            repository.insertBpData(records)

            // Only the first request (page 0) sets the next sync time, using the last record's
            // updateTime.
            if (syncBpKey.currentPage == 0) {
                //记录最新血压数据修改时间
                lastBpTime = records.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
            }
        }

        //记录分页进度，等待下次同步
        if (res.current == 1 || records != null && records.isEmpty()) {
            //服务器数据解析完成
            syncBpKey.currentPage = 0
            // Paging ends when the server reports page 1 or sends an empty list. The page then
            // resets to 0, and asyncTime advances only if page 0 supplied a time.
            if (lastBpTime.isNotEmpty()) {
                syncBpKey.asyncTime = lastBpTime
            }
            sp(userId).putObject(keyBpTime, syncBpKey)
        } else {
            //服务器还有下一页数据
            syncBpKey.currentPage = res.current - 1
            // The server's page minus one is requested next, e.g. a reply on page 4 leads to a
            // request for page 3. At 0 the recursion stops without saving.
            if (syncBpKey.currentPage > 0) {
                getBpDataList(userId)
            }
        }
    }


}
