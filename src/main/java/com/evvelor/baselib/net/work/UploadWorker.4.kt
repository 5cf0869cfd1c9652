package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.UserData
import java.io.File
import org.koin.core.component.KoinComponent

class UploadWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        const val result: String = "result"
    }

    private suspend fun getBodyToneData(userId: String, users: List<UserData>?) {
        try {
            val toneDataList = repository.getBabyToneDataByUpload(userId)
            toneDataList.forEach {
                // A memberId longer than 10 characters is a temporary id. It is swapped for the
                // server memberId of the user whose startMemberId matches. Records that stay
                // unmatched are left out below.
                if (it.memberId.length > 10 && users != null) {
                    val findNew = users.find { e ->
                        it.memberId == e.startMemberId.toString()
                    }
                    if (findNew != null) {
                        it.memberId = findNew.memberId.toString()
                    }
                }
            }

            val memberData = toneDataList.filter { it.memberId.length <= 10 }
            for (data in memberData) {
                val toneFile = File("${DirUtils.mDir}/${data.deviceType}/media//${data.fileName}.wav")
                val hostFile = File("${DirUtils.mDir}/${data.deviceType}/host//${data.fileName}.dat")
                val fileList = arrayListOf<File>()
                // Files are sent only for records that have no serviceId yet, and each file only
                // while its URL field is still empty. This way a retry skips files that were
                // already stored.
                if (data.serviceId <= 0) {
                    if (toneFile.exists() && data.soundFileUrl.isEmpty()) {
                        fileList.add(toneFile)
                    }
                    if (hostFile.exists() && data.dataRecords.isEmpty()) {
                        fileList.add(hostFile)
                    }

                }

                if (fileList.isEmpty()) {
                    continue
                }

                when (val fileResult = repository.fileUpload(fileList)) {
                    is Response.Success -> {
                        val fileNameMap = fileResult.data
                        fileNameMap?.forEach {
                            // Each returned map is keyed by the local file name, such as
                            // "<fileName>.wav", and holds the remote value for that file.
                            if (it[toneFile.name] != null) {
                                data.soundFileUrl = it[toneFile.name]!!
                            }
                            if (it[hostFile.name] != null) {
                                data.dataRecords = it[hostFile.name]!!
                            }
                        }
                        repository.insertBabyToneData(listOf(data))
                    }

                    else -> {
                    }
                }
            }

            // Records whose host file has no remote value yet are held back until a later run.
            val dataList = memberData.toList().filter { data -> data.dataRecords.isNotEmpty() }
            if (dataList.isEmpty()) {
                return
            }
            // Records go in batches of 10. Each batch is uploaded before its records are
            // distributed to members.
            dataList.chunked(10).forEach {
                uploadBodyToneData(repository, it)
                updateBodyToneData(repository, it, userId)
            }
        } catch (e: Exception) {
            // errors during the upload are ignored
        }
    }

    private suspend fun uploadBodyToneData(
        repository: Repository,
        list: List<BabyToneData>
    ) {
        val toneDataList = list.filter { data -> !memberIdIsExcept(data.memberId) }
        if (toneDataList.isEmpty()) {
            return
        }
        when (val uploadRes = repository.uploadFetalHeartData(toneDataList)) {
            is Response.Success -> {
                uploadRes.data?.let {
                    toneDataList.forEach { toneData ->
                        toneData.isUploaded = true
                        // A record with no result of the same fileName gets serviceId 0.
                        toneData.serviceId = it.find { res -> toneData.fileName == res.fileName }?.serviceId ?: 0
                    }
                }
            }
            else -> {}
        }
        //update the data
        repository.insertBabyToneData(toneDataList)
    }

    private suspend fun updateBodyToneData(
        repository: Repository,
        list: List<BabyToneData>,
        userId: String
    ) {
        val toneDataList = list.filter {
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && it.isDeleted == 0
        }
        val members = toneDataList.map { data -> data.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (toneDataList.isEmpty()) {
            return
        }

        members.forEach { member ->
            val arr = toneDataList.filter { it.memberId == member }.map { it.serviceId.toInt() }
            val updateRes = repository.distributionFetalHeart(userId, member, arr)
            if (updateRes is Response.Success && updateRes.data != null) {
                toneDataList.forEach { data -> data.isUploaded = true }
            }
            //update the data
            repository.insertBabyToneData(toneDataList)
        }
    }

}
