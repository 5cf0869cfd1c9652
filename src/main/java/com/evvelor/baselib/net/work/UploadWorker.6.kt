package com.evvelor.baselib.net.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evvelor.baselib.data.bp.BeBpResultUM
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.memberIdIsExcept
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import org.koin.core.component.KoinComponent

class UploadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {

        const val result = "result"

    }

    private suspend fun uploadBloodSugarData(repository: Repository, list: List<BloodSugarData>) {
        // Records of excepted members are never sent or saved here.
        val uploadData = list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadData.isEmpty()) return

        val result = repository.uploadBloodSugarData(uploadData)
        if (result is Response.Success) {
            (result.data as? List<BloodSugarData>)?.apply {
                uploadData.forEach {
                    it.isUploaded = true
                    // A record whose fileName is absent from the returned list gets serviceId 0.
                    it.serviceId = firstOrNull { item -> item.fileName == it.fileName }?.serviceId ?: 0L
                }
            }
        }
        // Saved even when the upload fails; those records keep isUploaded false and are retried
        // next run.
        repository.insertBloodSugarData(uploadData)
    }

    private suspend fun updateBloodSugarData(
        repository: Repository,
        list: List<BloodSugarData>,
        userId: String
    ) {
        val distributeData = list.filter {
            // Only records already known to the server and still marked not uploaded are
            // distributed; ids longer than 10 characters are temporary.
            it.serviceId > 0 && it.memberId.length <= 10 && !it.isUploaded && !it.isDeleted
        }
        val memberList = distributeData.map { it.memberId }.toSet().filter { !memberIdIsExcept(it) }
        if (distributeData.isEmpty()) return

        for (memberId in memberList) {
            val update = distributeData.filter { it.memberId == memberId }.map {
                it.serviceId.toInt()
            }.toList()

            val result = repository.distributionBloodSugarData(
                userId,
                memberId,
                update
            )

            if (result is Response.Success && result.data != null) {
                distributeData.forEach {
                    it.isUploaded = true
                }
            }
            repository.insertBloodSugarData(distributeData)
        }
    }

    private suspend fun getBpData(userId: String, users: List<UserData>?) {
        try {
            val repository = getRepository()
            val bpList = repository.getBpDataByUpload(userId)
            // Map temporary member ids to the real member ids of the matching users
            bpList.forEach { bp ->
                if (bp.memberId.length > 10 && users != null) {
                    users.firstOrNull { bp.memberId == it.startMemberId.toString() }
                        ?.let { bp.memberId = it.memberId.toString() }
                }
            }
            // Records whose member id is still longer than 10 characters had no matching user, so
            // they are skipped here and stay pending. Each batch of at most 100 is uploaded before
            // the distribute step runs on the same objects.
            bpList.filter { it.memberId.length <= 10 }.chunked(100).forEach {
                uploadBpData(getRepository(), it)
                updateBpData(getRepository(), it, userId)
            }
        } catch (e: Exception) {
            // Failures are ignored; the records stay pending for the next run
        }
    }

    private suspend fun uploadBpData(repository: Repository, list: List<BpData>) {
        val uploadData = list.filter { !memberIdIsExcept(it.memberId) }
        if (uploadData.isEmpty()) return

        uploadData.forEach { bp ->
            val result = repository.uploadBpData(bp)
            if (result is Response.Success) {
                (result.data as? BeBpResultUM)?.also {
                    bp.isUploaded = true
                    // An empty id leaves the existing serviceId unchanged.
                    if (it.id.isNotEmpty()) bp.serviceId = it.id.toLong()
                }
            }
        }
        // Every filtered record is saved, uploaded or not.
        repository.insertBpData(uploadData)
    }

}
