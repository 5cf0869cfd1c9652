/*
 * Downloads a user's ECG records from the server page by page and stores them in the local
 * database, keeping sync progress in per-user preferences. doWork restores a SyncKey holding the
 * page and last sync time, then getEcgList fetches records changed since that time, normalizes
 * each record, deletes local files of deleted records and inserts the batch. Paging walks down
 * from the page the server reports to page 1 by recursion, and only on reaching page 1 is the new
 * sync time saved. On an exception the current SyncKey is saved instead. The companion builds the
 * one-time request that carries the userId.
 */
package com.evvelor.baselib.net.work

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.data.ecgai.AiHeartRateBean
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.gson.NumberUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.formatDate
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.EcgData

import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DownloadECGWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Paging and sync-time state, loaded in doWork before getEcgList reads it and shared across
     * its recursive calls.
     */
    private lateinit var syncKey: SyncKey

    /**
     * Preferences key under which the SyncKey is stored as JSON in the user's own preferences.
     */
    private val keyTime = "DownloadECGWorker_keyTime"

    private val repository: Repository by inject()
    /**
     * Update time of the last record from the first call of a run (page 0). It becomes the new
     * asyncTime once paging reaches page 1.
     */
    private var lastAsyncTime = ""
    private lateinit var userId: String

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            userId = inputData.getString("userId") ?: ""

            // A missing or empty stored string yields null, and a fresh SyncKey() replaces it. The
            // same happens if Gson returns null.
            syncKey = if (sp(userId).getString(keyTime, null).isNullOrEmpty().not()) {
                val str = sp(userId).getString(keyTime, null)!!
                val gson = GsonBuilder().disableHtmlEscaping()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                gson.fromJson(str, object : TypeToken<SyncKey>() {}.type)
            } else {
                null
            } ?: SyncKey()

            // With no userId nothing is fetched, and the worker still succeeds.
            if (userId.isNotEmpty()) {
                getEcgList()
            }

            // Reports the page reached under the key "result". After a complete walk this is 0.
            return ListenableWorker.Result.success(Data.Builder().put(result, syncKey.currentPage).build())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d(e.message.toString())
            FirebaseUtil.crashErrorLog(javaClass, e)
            // Saves the partly advanced page so that a later run resumes from it rather than from
            // the start.
            sp(userId).putObject(keyTime, syncKey)
            return ListenableWorker.Result.failure()
        }
    }

    private suspend fun getEcgList() {
        LogUtils.d("getEcgList")
        val res = repository.getEcgList(
            userId = userId,
            asyncTime = syncKey.asyncTime.formatDate(),
            current = syncKey.currentPage
        )

        if (res is Response.Success) {
            res.data?.let {
                it.records?.let { records ->
                    if (records.isNotEmpty()) {
                        // Read state is looked up once for the whole page by serviceId rather than
                        // per record.
                        val ids = records.map {
                            it.serviceId
                        }
                        val ecgDataList = repository.queryEcgDataReadForServer(userId, ids)

                        if (syncKey.currentPage == 0) {
                            LogUtils.d("lastTime = ${records.last().updateTime}")
                            lastAsyncTime =
                                records.last().updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
                        }

                        records.forEach { record ->

                            if (record.fileName.isEmpty()) {
                                if (record.fileId.isNotEmpty()) {
                                    // A numeric fileId is a timestamp: 10 digits means seconds, otherwise milliseconds
                                    if (record.fileId.length != 14 && NumberUtils.isIntOrLong(record.fileId)) {
                                        val dateLong = record.fileId.toLong()
                                        val multiple = if (record.fileId.length == 10) {
                                            1000
                                        } else {
                                            1
                                        }
                                        record.fileId = dateLong.times(multiple)
                                            .toDateString("yyyyMMddHHmmss")
                                    }
                                    record.fileName = record.fileId
                                } else if (record.measureTime > 0) {
                                    record.fileName =
                                        Date(record.measureTime).getUTCDateTime().toDateString(
                                            "yyyyMMddHHmmss"
                                        )
                                }
                            }

                            // The times are rounded through a seconds-resolution string and parsed
                            // back, so sub-second parts are dropped.
                            record.createTime =
                                record.createTime.toDateString("yyyy-MM-dd HH:mm:ss")
                                    .toDateLong("yyyy-MM-dd HH:mm:ss", true)
                            record.updateTime =
                                record.updateTime.toDateString("yyyy-MM-dd HH:mm:ss")
                                    .toDateLong("yyyy-MM-dd HH:mm:ss", true)

                            if (record.memberId == "-1") {
                                record.memberId = ""
                            }

                            // aiHeartRate is a JSON string. When it parses, it fills minHr, maxHr
                            // and avgHr and overwrites any existing values.
                            record.aiHeartRate?.let {
                                val bean = GsonBuilder().disableHtmlEscaping()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .create().fromJson<AiHeartRateBean>(
                                        it, object : TypeToken<AiHeartRateBean>() {}.type
                                    )
                                bean?.let {
                                    record.minHr = bean.minHeartRate
                                    record.maxHr = bean.maxHeartRate
                                    record.avgHr = bean.averageHeartRate
                                }
                            }

                            // A zero duration is replaced by a default of 30.
                            if (record.measureDuration == 0) {
                                record.measureDuration = 30
                            }

                            record.isUploaded = true

                            // A deleted record is stored as not uploaded. Its AI text file and
                            // host data file under the device-type folder are removed if present.
                            if (record.isDeleted) {
                                record.isUploaded = false
                                var file =
                                    File(DirUtils.mDir + "/" + record.deviceType + "/ai/" + "/" + record.fileName + ".txt")
                                deleteInsideDir(file)

                                file =
                                    File(DirUtils.mDir + "/" + record.deviceType + "/host/" + "/" + record.fileName + ".dat")
                                deleteInsideDir(file)
                            }


                            // An empty diagnosis from the server is filled from the local record
                            // of the same device, user and fileName, so inserting the record does
                            // not wipe it.
                            if (record.diagnosisResult.isEmpty()) {
                                val data = repository.getEcgDataByDeviceSnAndUserId(
                                    deviceSn = record.deviceSn,
                                    userId = record.userId
                                )
                                    .firstOrNull {
                                        it.fileName == record.fileName
                                    }

                                data?.let {
                                    record.diagnosisResult = data.diagnosisResult
                                }
                            }

                            if (ecgDataList.contains(record.serviceId)) {
                                record.isRead = true
                            }
                        }

                        // The whole normalized page is written in one call.
                        repository.insertEcgData(records)
                    }
                }

                // The server's current page drives the loop. Page 1 ends it by resetting to 0,
                // advancing asyncTime only if page 0 supplied one, and saving. Otherwise the next
                // lower page is fetched. Example: current 3 leads to a request for page 2, then
                // page 1, then the save.
                if (it.current == 1) {
                    syncKey.currentPage = 0
                    if (lastAsyncTime.isNotEmpty()) {
                        syncKey.asyncTime = lastAsyncTime
                    }
                    sp(userId).putObject(keyTime, syncKey)
                } else {
                    syncKey.currentPage = it.current - 1
                    if (syncKey.currentPage > 0) {
                        getEcgList()
                    }
                }
            }
        }
    }

    /**
     * Deletes only files whose canonical path lies under DirUtils.mDir. The base gets exactly one
     * trailing separator, so a sibling folder whose name merely starts with the same text does not
     * match. Canonicalizing also collapses the doubled slashes in the built paths.
     */
    private fun deleteInsideDir(file: File) {
        val basePath = File(DirUtils.mDir + "/").canonicalFile.path.trimEnd(File.separatorChar) + File.separator
        val target = file.canonicalFile
        if (target.path.startsWith(basePath) && target.exists()) {
            target.delete()
        }
    }

    companion object {
        const val result = "result"

        /**
         * Holds the id of the most recently built request, overwritten on each call.
         */
        private var id: UUID? = null

        fun getDownloadECGWorker(userId: String): OneTimeWorkRequest {
            val downloadECGWorker =
                OneTimeWorkRequest.Builder(DownloadECGWorker::class.java)

            val data = Data.Builder()
            data.put("userId", userId)


            // Linear backoff with 18,000,000 ms, which is 5 hours, as the base delay.
            downloadECGWorker.setInputData(data.build())
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR, 18000000L,
                    TimeUnit.MILLISECONDS
                )

            return downloadECGWorker.build().apply {
                // Inside apply, this.id is the new request's own WorkRequest id.
                DownloadECGWorker.id = this.id
            }
        }
    }
}
