/*
 * Uploads a user's locally stored blood-oxygen records to the server as a WorkManager coroutine
 * job. doWork first rewrites long memberIds to matching users' ids. It then uploads the records'
 * .dat files in groups of 20 to get remote URLs, and sends the records in groups of 10. In each
 * group, uploadData assigns server ids and updateServerData then distributes those records per
 * memberId. The companion builds requests and keeps the latest request id so that stop can cancel
 * it.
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
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadBoWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        /**
         * Set by run and getUploadBoWorker and read by stop, so only the most recently built
         * request can be cancelled; before either call, stop does nothing.
         */
        private lateinit var id: UUID
        const val result = "result"
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            // Starts 10 s after enqueueing; the linear backoff base is 30000 * 600 = 18,000,000
            // ms, i.e. five hours.
            val request = OneTimeWorkRequestBuilder<UploadBoWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    30000 * 600,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = request.id
            // The unique name "bo" with REPLACE cancels any pending or running instance before
            // queueing this one.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("bo", ExistingWorkPolicy.REPLACE, request)
            return WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }

        /**
         * Same request without the initial delay and not enqueued; the caller must enqueue it, but
         * its id is still recorded for stop.
         */
        fun getUploadBoWorker(userId: String): OneTimeWorkRequest {
            val request = OneTimeWorkRequestBuilder<UploadBoWorker>()
                .setInputData(workDataOf("userId" to userId))
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    30000 * 600,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = request.id
            return request
        }
    }

    val repository: Repository by inject()

    override suspend fun doWork(): Result {
        try {
            // A missing userId becomes an empty string and is passed on unchanged.
            val userId = inputData.getString("userId") ?: ""
            // Holds only users already marked uploaded; null when the flow emits nothing.
            val userList = repository.getUserDataByUserId(userId).firstOrNull()?.filter {
                it.isUploaded
            }
            val list = repository.getBloodOxyDataByUpload(userId)
            list.forEach {
                //memberId超过10位时，替换为对应用户的memberId
                if (it.memberId.length > 10 && userList != null) {
                    val user =
                        userList.firstOrNull { u -> it.memberId == u.startMemberId.toString() }
                    if (user != null) {
                        it.memberId = user.memberId.toString()
                    }
                }
            }
            // Records whose memberId is still over 10 characters take no further part in this run.
            val list1 = list.filter { it.memberId.length <= 10 }
            val chunked = list1.chunked(20)
            chunked.forEach {
                //上传文件获取服务器地址
                val fileList = arrayListOf<File>()
                it.forEach { data ->
                    //没有服务器id
                    if (data.serviceId <= 0) {
                        // The same path is rebuilt in the uploadList filter, so both must change
                        // together.
                        val path =
                            "${DirUtils.mDir}/${data.deviceType}/host//" + "${data.fileName}.dat"
                        val f = File(path)
                        // Only files of records without a server id or remote URL are sent, so a
                        // file is not uploaded twice.
                        if (f.exists() && data.originalFileUrl.isEmpty()) {
                            fileList.add(f)
                        }
                    }
                }
                if (fileList.isEmpty()) {
                    // Skips only this group of 20, not the remaining groups.
                    return@forEach
                }
                val fileResponse = repository.fileUpload(fileList)
                // The response map is keyed by fileName + ".dat"; records absent from it keep an
                // empty URL. The URLs are saved before any data upload, so a later run skips these
                // files.
                if (fileResponse is Response.Success) {
                    fileResponse.data?.map { map ->
                        it.forEach { data ->
                            map[data.fileName + ".dat"]?.let { str -> data.originalFileUrl = str }
                        }
                    }
                    //保存文件远程地址
                    repository.insertBloodOxyData(it)
                }
            }
            // Records whose local file still has no URL wait for a later run.
            val uploadList = chunked.flatten().filter {
                // A record with a local file whose upload failed is left out of this run.
                it.serviceId > 0 || it.originalFileUrl.isNotEmpty() ||
                    !File("${DirUtils.mDir}/${it.deviceType}/host//" + "${it.fileName}.dat").exists()
            }
            if (uploadList.isNotEmpty()) {
                // uploadData runs first so that records it gives a serviceId pass the serviceId >
                // 0 filter in updateServerData in the same pass.
                uploadList.chunked(10).forEach {
                    uploadData(repository, it)
                    updateServerData(repository, it, userId)
                }
            }
            // Output 0 on success; any exception yields failure with -1 rather than a retry.
            return Result.success(workDataOf(result to 0))
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return Result.failure(workDataOf(result to -1))
    }

    private suspend fun updateServerData(
        repository: Repository,
        list: List<BloodOxyData>,
        userId: String
    ) {
        val listft = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        // Distinct memberIds, minus those memberIdIsExcept accepts.
        val keys = listft.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (listft.isEmpty()) {
            return
        }
        keys.forEach { key ->
            val list2 = listft.filter { it.memberId == key }
            val ids = list2.map { it.serviceId.toInt() }
            // One call per memberId; serviceIds are narrowed with toInt.
            val response = repository.distributionOxygenData(userId, key, ids)
            if (response is Response.Success) {
                val result = response.data
                if (result != null) {
                    list2.forEach {
                        it.isUploaded = true
                    }
                }
            }
            // Saves all of listft after each key, so earlier keys' records are written again each
            // time.
            repository.insertBloodOxyData(listft)
        }
    }

    private suspend fun uploadData(
        repository: Repository,
        list: List<BloodOxyData>
    ) {
        LogUtils.d("uploadData")
        //host路径未上传数据
        val chunked = list.filter {
            // Only records with no server id, a short allowed memberId, and not uploaded or
            // deleted are sent.
            !memberIdIsExcept(it.memberId) && it.serviceId <= 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        if (chunked.isEmpty()) {
            return
        }
        val response = repository.uploadOxygenData(chunked)
        if (response is Response.Success) {
            val result = response.data
            if (result != null) {
                chunked.forEach {
                    it.isUploaded = true
                    // Matched by fileName; a record missing from the result gets serviceId 0 while
                    // still marked uploaded.
                    val data = result.firstOrNull { r -> it.fileName == r.fileName }
                    it.serviceId = data?.serviceId ?: 0
                }
            }
        }
        // Runs whether or not the call succeeded, saving the records unchanged on failure.
        repository.insertBloodOxyData(chunked)
    }

}
