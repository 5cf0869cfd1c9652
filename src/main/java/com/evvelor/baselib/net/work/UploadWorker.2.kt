package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import java.io.File
import org.koin.core.component.KoinComponent

class UploadWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), KoinComponent {

    companion object {
        //定时上传数据，向外传递出的上传数据的结果，上传用户数据的名字
        const val result = "result"
    }

    /**
     * 获取待上传数据，并上传数据
     * @param startMemberId String
     * @param userDataList List<UserData>?
     */
    private suspend fun getTempData(startMemberId: String, userDataList: List<UserData>?) {
        // Any exception stops the remaining batches; rows already saved stay saved.
        try {
            val tempDataList = repository.getTempDataByUpload(startMemberId)
            //将临时memberId（长度大于10）的数据转为对应真实用户的memberId
            tempDataList.forEach {
                // Ids longer than 10 characters are temporary; they are replaced by the real
                // memberId of the user whose startMemberId matches, and left unchanged when no
                // user matches.
                if (it.memberId.length > 10 && userDataList != null) {
                    val realData = userDataList.find { item -> it.memberId == item.startMemberId.toString() }
                    if (realData != null) {
                        it.memberId = realData.memberId.toString()
                    }
                }
            }
            // Rows whose temporary id could not be mapped are left out of both the file and the
            // data upload.
            val tempFaceDataList = tempDataList.filter { it.memberId.length <= 10 }
            // Batches of 20, so 45 rows give batches of 20, 20 and 5.
            val tempDataPartList = tempFaceDataList.chunked(20)
            // 先上传文件
            tempDataPartList.forEach { tempDatas ->
                // 过滤满足上传的文件
                val fileList = mutableListOf<File>()
                tempDatas.forEach {
                    // Only readings with a positive maximum temperature carry a file, and it is
                    // sent only if it exists locally and has no fileUrl yet.
                    if (it.maximumTemp > 0f) {
                        val oldFile = File("${DirUtils.mDir}/${it.deviceType}/host//${it.fileName}.dat")
                        if (oldFile.exists() && it.fileUrl.isEmpty()) {
                            fileList.add(oldFile)
                        }
                    }
                }
                if (fileList.isNotEmpty()) {
                    when (val fileMapResponse = repository.fileUpload(fileList)) {
                        is Response.Success -> {
                            fileMapResponse.data?.forEach { fileUrlMap ->
                                tempDatas.forEach {
                                    (fileUrlMap["${it.fileName}.dat"] as? String)?.let { fileUrl ->
                                        it.fileUrl = fileUrl
                                    }
                                }
                            }
                            repository.insertTempData(tempDatas)
                        }

                        else -> {}
                    }
                }
            }
            // 再上传数据并转发
            tempDataPartList.forEach { tempDatas ->
                uploadTempData(repository, tempDatas)
                updateTempData(repository, tempDatas, startMemberId)
            }
        } catch (e: Exception) {
            // 出错时放弃本次上传
        }
    }

    /**
     * 上传数据
     * @param repository Repository
     */
    private suspend fun uploadTempData(
        repository: Repository, tempDatas: List<TempData>
    ) {
        //上传时排除例外的memberId
        val userTemperatureList =
            tempDatas.filter { !memberIdIsExcept(it.memberId) }
        if (userTemperatureList.isEmpty()) {
            return
        }
        when (val uploadResponse = repository.uploadTemperatureData(userTemperatureList)) {
            is Response.Success -> {
                // A row with no matching fileName in the result gets serviceId 0.
                uploadResponse.data?.let { uploadResultList ->
                    userTemperatureList.forEach {
                        it.isUploaded = true
                        it.serviceId =
                            uploadResultList.find { temperatureUploadResultBean -> it.fileName == temperatureUploadResultBean.fileName }?.serviceId
                                ?: 0L
                    }
                }
            }
            else -> {

            }

        }
        // Saved even when the upload fails or returns no data.
        repository.insertTempData(userTemperatureList)
    }

    /**
     * 数据分发
     */
    private suspend fun updateTempData(
        repository: Repository, tempDatas: List<TempData>, startMemberId: String
    ) {
        val userTemperatureList =
            tempDatas.filter {
                // Only rows that have a server id, a real memberId, and are neither uploaded nor
                // deleted.
                it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
            }
        // 处理多账号情况
        val memberIds =
            userTemperatureList.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (userTemperatureList.isEmpty()) {
            return
        }
        memberIds.forEach { memberId ->
            val userIdEntitys =
                userTemperatureList.filter { it.memberId == memberId }.map { it.serviceId.toInt() }.toList()
            when (val distributionResponse = repository.distributionTemperatureData(startMemberId, memberId, userIdEntitys)) {
                is Response.Success -> {
                    if (distributionResponse.data != null) {
                        // Marks every row in the list, not only this member's rows.
                        userTemperatureList.forEach {
                            it.isUploaded = true
                        }
                    }
                }

                else -> {}
            }
            repository.insertTempData(userTemperatureList)
        }
    }

}
