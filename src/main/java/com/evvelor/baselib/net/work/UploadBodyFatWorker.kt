/*
 * Uploads a user's pending body-fat records in the background and marks each record uploaded once
 * the server returns data. The companion's run enqueues this worker as unique work carrying the
 * user id and returns LiveData of its status. stop cancels the last enqueued request by its stored
 * id. doWork first remaps long member ids to uploaded members' ids, then sends only records whose
 * id is ten characters or shorter.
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
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.flow.firstOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID
import java.util.concurrent.TimeUnit

class UploadBodyFatWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {
    val repository: Repository by inject()

    override suspend fun doWork(): Result {
        try {
            // A missing "userId" becomes an empty string, which is still passed to the repository.
            val userId = inputData.getString("userId") ?: ""
            val memberIdS = repository.getUserDataByUserId(userId).firstOrNull()
            val uploadedMemberId = memberIdS?.filter {
                it.isUploaded
            }


            val bodyFatData = repository.getBodyFatDataByUpload(userId)

            bodyFatData.forEach {
                // A long id is matched against uploaded members' startMemberId; without a match it
                // stays long and the filter below skips the record.
                if (it.memberId.length > 10) {
                    val needbreak = uploadedMemberId?.firstOrNull { bindMumber ->
                        it.memberId == bindMumber.startMemberId.toString()
                    }
                    if (needbreak != null) {
                        it.memberId =
                            needbreak.memberId.toString() //set upload base member Id model 1000 - user 1002 ,result is 1002
                    }

                }
            }


            // Records still over ten characters stay unsent and are left for a later run.
            val needUploadData =
                bodyFatData.filter {
                    !it.memberId.toString().length.let { it > 10 }
                }
            needUploadData.forEach {
                val result = repository.uploadBodFatData(it)
                // Error responses and successes with null data leave the record pending, yet the
                // run still ends in success.
                when (result) {
                    is Response.Success -> {
                        val data = result.data
                        if (data != null) {
                            it.isUploaded = true
                            it.serviceId = data.serviceId
                            repository.insertBodyFatData(listOf(it))
                        }
                    }
                    else -> {
                    }
                }
            }

            return Result.success(workDataOf(result to 0))
        } catch (e: Exception) {
            FirebaseUtil.crashErrorLog(javaClass, e)
        }
        return Result.failure(workDataOf(result to -1))
    }

    companion object {
        const val result = "result"

        /**
         * Holds only the most recent request id, so stop cancels that one; before any run, stop
         * does nothing.
         */
        private lateinit var id: UUID
        fun run(context: Context, userId: String): LiveData<WorkInfo?> {
            val myWorkRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<UploadBodyFatWorker>()
                    .setInputData(
                        workDataOf(
                            "userId" to userId
                        )
                    ).setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        18000000L,
                        TimeUnit.MILLISECONDS
                    )
                    .build()

            id = myWorkRequest.id

            // REPLACE cancels any earlier "bodyfat" work still pending or running, even one
            // started for another user.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "bodyfat",
                ExistingWorkPolicy.REPLACE,
                myWorkRequest
            )

            return WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(id)
        }

        fun stop(context: Context) {
            if (this::id.isInitialized) {
                WorkManager.getInstance(context).cancelWorkById(id)
            }

        }
    }
}
