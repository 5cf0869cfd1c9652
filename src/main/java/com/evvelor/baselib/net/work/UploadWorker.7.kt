package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import java.io.File
import org.koin.core.component.KoinComponent

class UploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {
    companion object{
        const val result = "result"
    }
    private suspend fun updateBpData(repository: Repository, bpList: List<BpData>,
                                     userId:String) {
        val insertList = bpList.filter {
            // Only records that already have a server id, a member id of at most 10 characters,
            // and are neither uploaded nor deleted are sent.
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        if (insertList.isEmpty()) return
        val memberIdList = insertList.map {
            it.memberId
        }.toSet().filter { !memberIdIsExcept(it) }
        memberIdList.forEach { m ->
            val serviceIds = insertList.filter { it.memberId == m }
                .map { it.serviceId.toInt() }
            when (val response = repository.distributionBpData(userId, m, serviceIds)) {
                is Response.Success -> {
                    response.data?.let {
                        insertList.forEach { data->
                            data.uploaded = true
                        }
                    }
                }
                is Response.Error -> {}
            }
            repository.insertBpData(insertList)

        }
    }

    //region 监测数据处理
    /**
     * 更新监测列表
     * @param userId String
     * @param list List<UserData>?
     */
    private suspend fun getMonitorData(userId: String, list: List<UserData>?) {
        // Any exception ends the whole pass, so later batches are not processed in this run.
        try{
            val monitors = repository.getMonitorDataByUpload(userId)
            monitors.forEach{
                // 处理membId有问题的数据
                if(it.memberId.length > 10) {
                    val user = list?.firstOrNull { u -> it.memberId == u.startMemberId.toString() }
                    if(user != null) {
                        it.memberId = user.memberId.toString()
                    }
                }

            }
            val clips = monitors.filter { it.memberId.length <= 10 }
            // Files are uploaded 100 clips per request.
            clips.chunked(100).forEach {
                // 上传文件
                val files = mutableListOf<File>()
                it.forEach { data ->
                    if(data.serviceId <= 0) {
                        var path = DirUtils.mDir + "/${data.deviceType}/host/" +
                                "/${data.fileName}.dat"
                        val file = File(path)
                        // Only clips without a server id and without a file URL are uploaded, and
                        // only when the local .dat file exists.
                        if (file.exists() && data.fileUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                if (files.isNotEmpty()) {
                    when (val fileResponse = repository.fileUpload(files)) {
                        is Response.Success -> {
                            fileResponse.data?.forEach { map ->
                                for (data in it) {
                                    // Response maps are keyed by "<fileName>.dat"; clips with no
                                    // entry keep an empty URL and are picked up again on a later
                                    // run.
                                    val value = map["${data.fileName}.dat"]
                                    if (value != null) {
                                        data.fileUrl = value
                                    }
                                }
                            }
                            // The whole batch is written back, including clips whose URL did not
                            // change.
                            repository.updateBbClipData(it)
                        }
                        is Response.Error -> {
                        }
                    }
                }
                // 上传EventData
                val eventFiles = mutableListOf<File>()
                it.filter { clip ->
                    clip.isRecording == 0 && clip.eventFileName.isNotEmpty() &&
                            clip.eventFileUrl.isEmpty()
                }.forEach{data ->
                    if(data.serviceId <= 0) {
                        var path = DirUtils.mDir + "/${data.deviceType}/host/" +
                                "/${data.eventFileName}.dat"
                        val file = File(path)
                        if (file.exists()) {
                            eventFiles.add(file)
                        }
                    }
                }
                if(eventFiles.isNotEmpty()) {
                    when(val fileResponse = repository.fileUpload(eventFiles)) {
                        is Response.Success -> {
                            fileResponse.data?.forEach { map ->
                                for (data in it) {
                                    val value = map["${data.eventFileName}.dat"]
                                    if (value != null) {
                                        data.eventFileUrl = value
                                    }
                                }
                            }
                            repository.updateBbClipData(it)
                        }
                        is Response.Error -> {}
                    }
                }
            }
            // Only clips that now have a file URL go on to the record upload, in the same order as
            // clips.
            val updates = clips.chunked(100).flatten().filter{
                it.fileUrl.isNotEmpty()
            }
            // Each group of 10 is uploaded before it is updated.
            updates.chunked(10).forEach{
                uploadMonitorData(repository, it)
                updateMonitorData(repository, it, userId)
            }
        }catch (e: Exception) {
            // Errors are ignored
        }

    }

    //endregion

}
