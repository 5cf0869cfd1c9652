/*
 * Pulls a user's blood-oxygen records from the server page by page inside a WorkManager job and
 * stores them locally. The companion builds the one-time request with the userId as input. doWork
 * restores a SyncKey (page and last sync time) from that user's preferences, then
 * getOxygenDataList fetches, normalises and inserts each page, recursing to the next one. The
 * SyncKey is state shared across these calls and is written back to preferences when the final
 * page is reached or when doWork fails.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.net.SyncRes
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadBoWorker(appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        /**
         * Holds the id of the most recently built request; each call to getDownloadBoWorker
         * overwrites it.
         */
        private var id: UUID? = null

        const val result = "result"

        fun getDownloadBoWorker(userId: String): OneTimeWorkRequest {
            val downloadBoWorker = OneTimeWorkRequestBuilder<DownloadBoWorker>()

            val downloadBoWorkerData =
                    Data.Builder().put("userId", userId).build()

            downloadBoWorker.setInputData(downloadBoWorkerData)

            // With linear backoff, WorkManager waits 18000000 ms (5 hours) multiplied by the
            // attempt count before each retry.
            val request = downloadBoWorker.setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000L,
                    TimeUnit.MILLISECONDS
            ).build()
            id = request.id

            return request
        }
    }

    private val keyTime = "DownloadBoWorker_keyTime"
    /**
     * Update time of the last record on page 0. It is kept across the recursive calls and saved as
     * the next asyncTime once paging ends, and it stays empty if page 0 returned no records.
     */
    private var lastAsyncTime = ""
    private val repository: Repository by inject()
    private lateinit var syncKey: SyncKey
    private lateinit var userId: String

    override suspend fun doWork(): Result {
        try {
            userId = inputData.getString("userId") ?: ""

            val preferences = sp(userId)
            val spSyncKey = preferences.getString(keyTime, null)
            // A missing or empty stored value yields a fresh SyncKey; the date format lets Gson
            // parse a stored asyncTime written as yyyy-MM-dd HH:mm:ss.
            syncKey = (if (spSyncKey.isNullOrEmpty()) null else preferences.getString(keyTime, null)
                    ?.let {
                        GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<SyncKey>(it, object : TypeToken<SyncKey>() {}.type)
                    }) ?: SyncKey()

            // An empty userId skips the network call but still returns success.
            if (userId.isNotEmpty()) {
                getOxygenDataList()
            }

            // Output is the page the sync stopped on, which is 0 after the final page was stored.
            val output = Data.Builder().put(result, syncKey.currentPage).build()

            return Result.success(output)
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
            val sp = sp(userId)
            // Saving the current page here lets the next run resume from it instead of restarting
            // from page 0.
            sp.putObject(keyTime, syncKey)
            return Result.failure()
        }
    }

    private suspend fun getOxygenDataList() {
        val createTimeStr = formatDate(syncKey.asyncTime)
        val response =
                repository.getOxygenDataList(userId, createTimeStr, syncKey.currentPage)
        if (response !is Response.Success) {
            return
        }
        val syncRes: SyncRes<BloodOxyData> = response.data ?: return
        val oxygenList: List<BloodOxyData>? = syncRes.records
        if (!oxygenList.isNullOrEmpty()) {
            val toMap = oxygenList.map {
                it.serviceId
            }
            val readIds = repository.queryBloodOxyDataReadForServer(userId, toMap)
            // Only the first request (page 0) sets the new sync checkpoint, taken from its last
            // record.
            if (syncKey.currentPage == 0) {
                lastAsyncTime = oxygenList.last().updateTime.toDateString()
            }
            oxygenList.forEach {
                it.isUploaded = true

                // Deleted records are still inserted but flagged as not uploaded, and their local
                // .dat file is removed.
                if (it.isDeleted) {
                    //删除
                    it.isUploaded = false

                    //如果是删除 就同步删除本地的 dat 文件
                    val hostDir = File(DirUtils.mDir + "/" + it.deviceType + "/host")
                    val file = File(DirUtils.mDir + "/" + it.deviceType + "/host//" + it.fileName + ".dat")
                    // Both isInside checks limit deletion to the host folder under DirUtils.mDir,
                    // even if deviceType or fileName contain ../ segments.
                    if (isInside(File(DirUtils.mDir + "/"), hostDir) && isInside(hostDir, file) && file.exists()) {
                        file.delete()
                    }
                }

                if (readIds.contains(it.serviceId)) {
                    it.isRead = true
                }

                if (it.o2Score == "--") {
                    it.o2Score = ""
                }

                //时间戳经格式化字符串往返转换
                it.createTime = it.createTime
                        .toDateString()
                        .toDateLong("yyyy-MM-dd HH:mm:ss", true)
                // lastAsyncTime was already read from the raw updateTime before this loop, so this
                // normalisation does not affect it.
                it.updateTime = it.updateTime
                        .toDateString()
                        .toDateLong("yyyy-MM-dd HH:mm:ss", true)
            }

            repository.insertBloodOxyData(oxygenList)
        }
        // Pages count down. For example, if the server reports current 3, page 2 is fetched next,
        // then page 1; when current is 1, the page resets to 0 and the checkpoint is saved. A
        // current of 0 or less ends the run without saving.
        if (syncRes.current == 1) {
            syncKey.currentPage = 0
            syncKey.asyncTime = lastAsyncTime.ifEmpty { syncKey.asyncTime }
            sp(userId).putObject(keyTime, syncKey)
        } else {
            syncKey.currentPage = syncRes.current - 1
            if (syncKey.currentPage > 0) {
                // Each further page adds one level of recursion.
                getOxygenDataList()
            }
        }
    }

    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        // The trailing separator stops a sibling such as host2 from matching a base of host.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

}
