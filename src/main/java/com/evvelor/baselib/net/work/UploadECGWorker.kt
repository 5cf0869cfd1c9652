/*
 * Uploads a user's pending ECG records and then their ECG events from a WorkManager background
 * job. The companion builds a one-time request that carries the userId and uses linear backoff,
 * and it stores the request id in shared state so stop can cancel it later. doWork maps long
 * member ids to server member ids and picks the records that have no server id. For some device
 * types it writes a TXT wave file before each upload, and it saves the records that got a server
 * id. It then attaches each event group to its record's server id and uploads the events in
 * batches, while uploadEcg posts its progress on an event bus.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.data.Bp2EcgFile
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.data.ecgai.EcgDataUploading
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.baselib.repository.Repository
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 上传心电数据
 */
class UploadECGWorker(appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams), KoinComponent {
    /**
     * The id below is shared by run, getUploadECGWorker and stop, so stop cancels only the request
     * that was built most recently in this process.
     */
    companion object {
        /**
         * This output key holds 0 on success and -1 on failure.
         */
        const val result = "result"
        /**
         * This is lateinit because neither builder may have run yet in this process, which is why
         * stop checks isInitialized first.
         */
        private lateinit var id: UUID
        fun run(context: Context, userId: String): LiveData<WorkInfo> {
            val uploadWork = OneTimeWorkRequest.Builder(UploadECGWorker::class.java)
            val data = workDataOf("userId" to userId)
            // 18000000 ms is five hours, and LINEAR backoff adds that much again on each further
            // attempt.
            val work = uploadWork.setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000L,
                    TimeUnit.MILLISECONDS
                ).build()
            id = work.id
            // The unique name "ecg" with REPLACE means that enqueuing again replaces any request
            // under that name that has not finished.
            WorkManager.getInstance(context).enqueueUniqueWork("ecg", ExistingWorkPolicy.REPLACE, work)
            // The LiveData follows only the request just built, using the id stored above.
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            if (::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }
        }

        /**
         * This builds the same request as run but does not enqueue it; it still records the id so
         * that stop can cancel the request once the caller enqueues it.
         */
        fun getUploadECGWorker(userId: String): OneTimeWorkRequest {
            val uploadWork = OneTimeWorkRequest.Builder(UploadECGWorker::class.java)
            val data = workDataOf("userId" to userId)
            val work = uploadWork.setInputData(data)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    18000000L,
                    TimeUnit.MILLISECONDS
                ).build()
            id = work.id
            return work
        }

    }

    val repository: Repository by inject()


    /**
     * 上传未上传的心电数据, 再上传心电事件
     */
    override suspend fun doWork(): Result {
        return try {
            // A missing userId becomes an empty string, and the lookups then use that value.
            val userId = inputData.getString("userId") ?: ""
            // This takes only the first value the flow emits, or null if the flow ends empty.
            val userList = repository.getUserDataByUserId(userId).firstOrNull()
            // Only users marked as uploaded are used to remap startMemberId values.
            val trueUserList = userList?.filter { it.isUploaded }

            // 未上传的 ecgData
            val unUploaded = repository.getEcgDataByUpload(userId)

            // 遍历已经上传的用户, 如果有起始用户Id, 与未上传的数据satartMemberId相同, 则改为当前新增的用户Id
            unUploaded.forEach { unUploadData ->
                if (unUploadData.memberId.length > 10 && trueUserList != null) {
                    // If the memberId has more than 10 characters and equals an uploaded user's
                    // startMemberId, it is swapped for that user's server memberId; if no user
                    // matches, it is left unchanged.
                    trueUserList.firstOrNull {
                        unUploadData.memberId == it.startMemberId.toString()
                    }?.let {
                        unUploadData.memberId = it.memberId.toString()
                    }
                }
            }


            // Records whose memberId is still longer than 10 characters are left out of this run
            // and stay pending.
            val unUploadedWithMemberId = unUploaded.filter {
                // memberId 为起始id 放到上传用户里判断
                it.memberId.length <= 10
            }

            // serviceId is 0 until the server has accepted the record.
            val needTxtData = unUploadedWithMemberId.filter {
                //有serviceId, 说明已经上传过, 不用处理
                it.serviceId == 0L
            }
            // 本地生成 TXT文件, 再上传
            needTxtData.forEach { ecgData ->
                if (ecgData.deviceType == 1 || ecgData.deviceType == 95
                    || ecgData.deviceType == 105) { // 需要本地生成 TXT 文件的设备类型
                    // For device types 1, 95 and 105, the record's binary wave file has to be
                    // turned into a TXT file before upload.
                    var ecgDatFile = AIFileUtils.getDatFile(ecgData.deviceType, ecgData.fileName)
                    if (!ecgDatFile.exists()){
                        val url = ecgData.fileUrl
                        // collect suspends until the download flow ends, and only the Done state
                        // goes on to saveText; for any other state the record stays pending.
                        UrlDownload.download(url, ecgDatFile).collect { state ->
                            when (state) {
                                is DownloadStatus.Done -> {
                                    saveText(ecgData, ecgDatFile)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        // 存在dat文件, 先生成 txt文件, 再上传
                        var txtFile = AIFileUtils.getTxtFile(ecgData.deviceType, ecgData.fileName)
                        // If the TXT file was already made on an earlier run, the record is
                        // uploaded directly.
                        if (txtFile.exists()) {
                            uploadEcg(ecgData)
                        } else {
                            saveText(ecgData, ecgDatFile)
                        }
                    }

                } else {
                    uploadEcg(ecgData)
                }
            }

            if (needTxtData.isNotEmpty()) {
                // uploadEcg sets serviceId on these same objects, so only the records uploaded in
                // this run pass the filter and are marked and written back.
                needTxtData.filter { it.serviceId > 0 }.forEach { it.isUploaded = true } // 服务id 大于0 代表之前上传过数据
                repository.insertEcgData(
                    needTxtData.filter {
                        it.serviceId > 0
                    }
                )
            }


            // 上传事件
            val ecgEventDataMap = repository.getUploadEventData().groupBy {
                it.fileName
            }

            // groupBy never yields an empty list, so value[0] is always present; a group is sent
            // only if its record has a server id, and otherwise it waits for a later run.
            ecgEventDataMap.forEach { (_, value) ->
                repository.getEcgByFileName(userId, value[0].fileName)?.takeIf { it.serviceId > 0L }?.let { ecgData ->
                    value.forEach {
                        // Each event points at its parent record through the server id of that
                        // record.
                        it.ecgId = ecgData.serviceId
                    }
                    uploadEcgEvent(value)
                }
            }

            // Failed record or event uploads still reach this success result, because uploadEcg
            // catches its own errors and non-success responses are ignored.
            Result.success(
                workDataOf(
                    result to 0
                )
            )
        } catch (e: Exception) {
            // An exception from any step before this ends the run as a failure; rows that were
            // already saved stay saved.
            Result.failure(
                workDataOf(
                    result to -1
                )
            )
        }
    }

    /**
     * If reading or parsing the wave file throws, the method returns without saving text or
     * uploading, so the record stays pending.
     */
    suspend fun saveText(ecgData:EcgData, ecgDatFile:File) {
        val txtWave = try {
            val data = Bp2EcgFile(ecgDatFile.readBytes()).waveData
            AIFileUtils.getTxtWaveData(data)
        } catch (e: Exception) {
            return
        }
        AIFileUtils.saveAiTxtFile(
            ecgData.deviceType,
            ecgData.fileName,
            txtWave,
            AppConfig.BP_ECG_TXT_BUFFER
        )
        uploadEcg(ecgData)
    }

    // 上传事件
    private suspend fun uploadEcgEvent(eventData: List<EcgEventData>) {
        // Events are sent ten per request; for example, 23 events go as 10, 10 and 3.
        eventData.chunked(10).forEach {
            val uploadRes = repository.uploadEcgEvent(it)
            when (uploadRes) {
                is Response.Success -> {
                    uploadRes.data?.let { ecgEventUploadResList ->
                        for (eData in it) {
                            // Results are matched on both fileName and markPosition; events
                            // without a match get eventId 0, and the whole batch is then saved.
                            ecgEventUploadResList.find { res ->
                                eData.fileName == res.fileName && eData.markPosition == res.markPosition
                            }?.let { res ->
                                eData.eventId = res.eventId
                            }?: apply {
                                // The apply block here takes its receiver from the enclosing
                                // scope, and inside it the only action is setting eventId to 0.
                                eData.eventId = 0
                            }
                        }
                        repository.insertEcgEventData(it)
                    }
                }

                else -> {}
            }
        }
    }

    private suspend fun uploadEcg(data: EcgData) {
        // The start state is posted with uploading set to true and uploaded set to false.
        val dataUpload = EcgDataUploading(data.userId, data.memberId, data.measureTime, true, false)
        // Posts the uploading state before the request; every outcome posts a matching end state.
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").post(dataUpload)
        try {
            val uploadRes = repository.uploadEcg(data)

            when (uploadRes) {
                is Response.Success -> {
                    // If the server answers with success but no data, an end state is posted with
                    // the record's current uploaded flag.
                    if (uploadRes.data == null) {
                        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").post(
                            EcgDataUploading(data.userId, data.memberId, data.measureTime, false, data.isUploaded)
                        )
                    }
                    uploadRes.data?.let { uplRes ->
                        data.serviceId = uplRes.id.toLong()
                        data.createTime = uplRes.createTime
                        data.updateTime = data.createTime
                        data.isUploading = false
                        data.isUploaded = true
                        val dataUploaded = EcgDataUploading(
                            data.userId,
                            data.memberId,
                            data.measureTime,
                            false, true
                        )
                        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").post(dataUploaded)

                        // 上传成功后 判断是否需要删除dat文件
                        if (
                            (data.deviceType == 88
                                    || data.deviceType == 85
                                    || data.deviceType == 86)
                            && data.dataFrom == 1
                        ) {
                            // For device types 85, 86 and 88 with dataFrom 1, the base dat file is
                            // deleted only when a file named with the "_II" suffix exists.
                            val aecgFileName = AIFileUtils.getDatFile(data.deviceType, "${data.fileName}_II")
                            if (aecgFileName.exists()) {
                                AIFileUtils.getDatFile(data.deviceType, data.fileName).delete()
                            }
                        }
                    }
                }

                else -> {
                    // A non-success response posts an end state and leaves serviceId at 0.
                    LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").post(
                        EcgDataUploading(data.userId, data.memberId, data.measureTime, false, data.isUploaded)
                    )
                }
            }
        } catch (e: Exception) {
            // An exception from the request is caught here, so one failed upload does not stop
            // doWork from going on to the next record.
            val dataUploaded =
                EcgDataUploading(data.userId, data.memberId, data.measureTime, false, data.isUploaded)
            LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading").post(dataUploaded)
        }
    }


}
