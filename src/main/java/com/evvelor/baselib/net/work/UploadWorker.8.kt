package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import java.io.File
import org.koin.core.component.KoinComponent

class UploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    companion object {
        const val result = "result"
    }


    private suspend fun uploadMonitorData(repository: Repository, list: MutableList<BbClipData>) {
        val filter = list.filter { !memberIdIsExcept(it.memberId) }
        if (filter.isEmpty()) return
        when (val it = repository.uploadMonitorData(filter)) {
            is Response.Success -> {
                val data = it.data
                if (data != null) {
                    for (item in filter) {
                        item.isUploaded = true
                        val firstOrNull = data.firstOrNull { item.fileName == it.fileName }
                        // A record with no matching file name in the response is still marked
                        // uploaded but gets serviceId 0.
                        item.serviceId = firstOrNull?.serviceId ?: 0
                    }

                }
            }

            else -> {
            }
        }
        // Runs whatever the response, so a failed request still saves the filtered records, just
        // without isUploaded set.
        repository.updateBbClipData(filter)
    }


    private suspend fun updateMonitorData(
        repository: Repository,
        list: MutableList<BbClipData>,
        userId: String
    ) {
        val filter = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        // Excepted member ids are dropped only here, so those records never get a request of their
        // own.
        val memberIds = filter.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (filter.isEmpty()) return
        for (memberId in memberIds) {
            val list = filter.filter { it.memberId == memberId }.map { it.serviceId.toInt() }
            val it = repository.distributionMonitorData(userId, memberId, list)
            when (it) {
                is Response.Success -> {
                    if (it.data != null) {
                        for (item in filter) {
                            item.isUploaded = true
                        }
                    }
                }

                else -> {
                }
            }
            repository.updateBbClipData(filter)
        }
    }


    private suspend fun getVentilatorData(userId: String, users: List<UserData>?) {
        try {
            val repository = getRepository()
            val list = repository.getVentilatorDataByUnUpload(userId).onEach {
                // An id over 10 characters is swapped for the memberId of the user whose
                // startMemberId matches; records still over 10 characters are dropped below.
                if (it.memberId.length > 10 && users != null) {
                    val user = users.find { user -> "${user.startMemberId}" == it.memberId }
                    if (user != null) {
                        it.memberId = "${user.memberId}"
                    }
                }
            }.filter {
                it.memberId.length <= 10
            }.toMutableList()

            // At most 100 records per request; for example, 250 records are sent as 100, 100 and
            // 50.
            val chunked = list.chunked(100)
            for (item in chunked) {
                val files = mutableListOf<File>()
                for (it in item) {
                    // A file is sent only if the record has no server id and no URL yet, and the
                    // file exists on disk.
                    if (it.serviceId <= 0) {
                        val file =
                            File(DirUtils.mDir + "/" + it.deviceType + "/host//" + it.fileName)
                        LogUtils.d("file  ${file.path}}")
                        if (file.exists() && it.fileUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                if (files.isEmpty()) continue
                val it = repository.fileUpload(files)
                when (it) {
                    is Response.Success -> {
                        val data = it.data
                        if (data != null) {
                            for (data in data) {
                                for (bbdata in item) {
                                    // Each response map links a file name to its URL; names
                                    // missing from the map keep their old fileUrl.
                                    val s = data[bbdata.fileName.toString()]
                                    if (s != null) {
                                        bbdata.fileUrl = s
                                    }
                                }

                            }
                        }
                        // The chunk is saved only after a successful upload.
                        repository.updateVentilatorDataData(item)
                    }
                    else -> {}
                }
            }
            val flatten = chunked.flatten().filter { it.fileUrl.isNotEmpty() }
            if (flatten.isEmpty()) return
            for (data in flatten) {
                uploadVentilatorData(getRepository(), data, userId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
