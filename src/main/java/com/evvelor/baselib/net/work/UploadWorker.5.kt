package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.UserData
import org.koin.core.component.KoinComponent

// Uploads and updates blood lipids and blood sugar records, in batches of 100.
class UploadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        const val result = "result"
    }

    private suspend fun getBloodLipidsData(userId: String, users: List<UserData>?) {
        try {
            val dataList = repository.getBloodLipidsDataByUpload(userId)
            for (data in dataList) {
                // Records whose memberId is longer than 10 characters are remapped to the matching
                // user's memberId; any that stay longer are dropped by the filter below.
                if (data.memberId.length > 10) {
                    users?.let {
                        it.firstOrNull { it.startMemberId.toString() == data.memberId }?.let {
                            data.memberId = it.memberId.toString()
                        }
                    }
                }
            }
            // For example, 250 remaining records form chunks of 100, 100 and 50; an exception in
            // one chunk skips the chunks after it.
            dataList.filter {
                it.memberId.length <= 10
            }.chunked(100)
                .forEach {

                    // Upload runs first: records it marks isUploaded are then skipped by the
                    // update's !isUploaded filter.
                    uploadBloodLipidsData(repository, it)
                    updateBloodLipidsData(repository, it, userId)
                }
        } catch (e: Exception) {
            // Failures are ignored
        }

    }

    private suspend fun uploadBloodLipidsData(
        repository: Repository,
        dataList: List<BloodLipidsData>
    ) {
        // Records whose memberId is excepted are never uploaded.
        val realList = dataList.filter { !it.memberId.memberIdIsExcept() }
        if (realList.isNullOrEmpty()) {
            return
        }
        val response = repository.uploadBloodLipidsData(realList)
        if (response is Response.Success) {
            val list = response.data
            if (list != null) {
                for (data in realList) {
                    data.isUploaded = true
                    // The server id is matched by fileName; with no match, serviceId becomes 0,
                    // which the update step skips.
                    data.serviceId = list.find { it.fileName == data.fileName }?.serviceId ?: 0L
                }
            }
        }

        // Runs whatever the response, so the rows are written back even when the upload fails.
        repository.insertBloodLipidsData(realList)

    }

    private suspend fun updateBloodLipidsData(
        repository: Repository,
        dataList: List<BloodLipidsData>,
        userId: String
    ) {
        // Only records that already have a server id and are neither uploaded nor deleted go to
        // the update call.
        val list =
            dataList.filter { it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted }
        if (list.isNullOrEmpty()) {
            return
        }
        // Deduplicated, so each member gets one call.
        val memberIds = list.map { it.memberId }.toSet().filter { !it.memberIdIsExcept() }
        for (memberId in memberIds) {
            val datas = list.filter { it.memberId == memberId }
            val serviceIds = datas.map { it.serviceId.toInt() }.toList()
            val response = repository.distributionBloodLipidsData(userId, memberId, serviceIds)
            if (response is Response.Success && response.data != null) {
                for (data in list) {
                    data.isUploaded = true
                }
            }
            repository.insertBloodLipidsData(list)
        }
    }

    private suspend fun getBloodSugarData(userId: String, users: List<UserData>?) {
        try {
            val dataList = repository.getBloodSugarDataByUpload(userId)
            for (data in dataList) {
                if (data.memberId.length > 10) {
                    users?.let {
                        it.firstOrNull { it.startMemberId.toString() == data.memberId }?.let {
                            data.memberId = it.memberId.toString()
                        }
                    }
                }
            }
            dataList.filter {
                it.memberId.length <= 10
            }.chunked(100)
                .forEach {

                    uploadBloodSugarData(repository, it)
                    updateBloodSugarData(repository, it, userId)
                }
        } catch (e: Exception) {
            // Failures are ignored
        }

    }

}
