package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.UserData
import java.io.File
import org.koin.core.component.KoinComponent

/**
 * Uploads pending heart-rate records for a user in order: wave files first, then the records, then
 * assignment of server ids to each member.
 */
class UploadWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        /**
         * 上传完成后的tag
         */
        const val result = "result"
    }

    private suspend fun getHrData(
        userId: String,
        users: List<UserData>?
    ) {
        try {
            val hrRepository = getRepository()
            val list = hrRepository.getHrDataByUpload(userId)

            // A memberId longer than 10 characters is a start id. It is replaced by the matching
            // user's memberId. Records with no match keep the long id and are dropped by the
            // filter below.
            list.forEach { item ->
                if (item.memberId.length > 10) {
                    if (users != null) {
                        users.find { user ->
                            item.memberId == user.startMemberId.toString()
                        }?.let {
                            item.memberId = it.memberId.toString()
                        }
                    }
                }
            }

            val chunks = list.filter { item ->
                item.memberId.length <= 10
            }.chunked(20)
            chunks.forEach { d ->
                val files = mutableListOf<File>()
                d.forEach {
                    // Only records without a server id are sent, and only when their .dat file
                    // exists and no wave URL has been stored yet.
                    if (it.serviceId <= 0) {
                        val file = File(DirUtils.mDir + "/" + it.deviceType + "/" + "host" + "/" + "/" + it.fileName + ".dat")
                        if (file.exists() && it.waveDataUrl.isEmpty()) {
                            files.add(file)
                        }
                    }
                }
                if (files.isNotEmpty()) {
                    val result = hrRepository.fileUpload(files)
                    if (result is Response.Success) {
                        // Each result map is keyed by "<fileName>.dat" and holds that file's URL.
                        result.data?.let { res ->
                            res.forEach { data ->
                                d.forEach { item ->
                                    data["${item.fileName}.dat"]?.let {
                                        item.waveDataUrl = it
                                    }
                                }
                            }
                        }
                        // The whole chunk is saved so the new wave URLs persist even if a later
                        // step throws.
                        hrRepository.insertHrData(d)
                    }
                }
            }
            // Records still without a wave URL wait for a later run.
            val data = mutableListOf<HrData>()
            chunks.toList().forEach { d ->
                d.forEach { item ->
                    if (item.waveDataUrl.isNotEmpty()){
                        data.add(item)
                    }
                }
            }
            if (data.isNotEmpty()) {
                data.chunked(10).forEach { d ->
                    uploadHrData(hrRepository, d)
                    updateHrData(hrRepository, d, userId)
                }
            }
        } catch (e: Exception) {
            // failures are ignored; the remaining work is skipped
        }
    }

    private suspend fun uploadHrData(
        repository: Repository,
        list: List<HrData>
    ) {
        // Records with excepted member ids are never uploaded.
        val uploadList =
            list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadList.isEmpty()) {
            return
        }
        repository.uploadHeartRate(uploadList).also { res ->
            if (res is Response.Success) {
                res.data?.let { list ->
                    uploadList.forEach {
                        it.isUploaded = true
                        // A record missing from the response gets serviceId 0.
                        it.serviceId = list.find { i -> it.fileName == i.fileName }?.serviceId ?: 0
                    }
                }
            }
        }
        repository.insertHrData(uploadList)
    }

    private suspend fun updateHrData(
        repository: Repository,
        list: List<HrData>,
        userId: String
    ) {
        // Records just marked uploaded above are excluded here.
        val updateList =
            list.filter { it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted }
        val memberIds =
            updateList.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (updateList.isEmpty()) {
            return
        }
        memberIds.forEach { memberId ->
            val data = updateList.filter { it.memberId == memberId }
            val ids = data.map {
                it.serviceId.toInt()
            }
            repository.distributionHeartRate(userId, memberId, ids).also { res ->
                if (res is Response.Success && res.data != null) {
                    updateList.forEach { it.isUploaded = true }
                }
            }
            repository.insertHrData(updateList)
        }
    }
}
