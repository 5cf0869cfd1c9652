/*
 * Schedules a one-time background upload of a push token and user id through WorkManager,
 * replacing any upload still pending. run builds the request with the input data and linear
 * backoff, keeps its id, enqueues it under one unique name and returns LiveData for its state.
 * WorkManager then calls doWork, which checks login, stores the token locally, sends it to the
 * repository and records a flag on success.
 */
package com.evvelor.baselib.net.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.putString
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID
import java.util.concurrent.TimeUnit

class UploadFcmTokenWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    companion object {
        /**
         * Shared across calls and overwritten by each run, so it only identifies the latest
         * request.
         */
        private lateinit var id: UUID
        /**
         * Output key: 0 on success, -1 when not logged in. When the server call does not succeed,
         * or on any exception, the work is retried with the configured backoff.
         */
        const val result = "result"

        fun run(context: Context, token: String, userId: String): LiveData<WorkInfo> {
            // The backoff base is 1000*60*5*60 = 18,000,000 ms, which is five hours; with linear
            // backoff, each retry waits a further multiple of that base.
            val req = OneTimeWorkRequestBuilder<UploadFcmTokenWorker>().setInputData(
                workDataOf(
                    "token" to token, "userId" to userId
                )
            )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1000L * 60 * 5 * 60,
                    TimeUnit.MILLISECONDS
                )
                .build()
            id = req.id
            // REPLACE cancels any unfinished "Fcm" request, so only the most recent token is
            // uploaded.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "Fcm",
                    ExistingWorkPolicy.REPLACE, req
                )
            return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
        }
    }

    override suspend fun doWork(): Result {
        // Lazy injection is resolved at the first use inside the try, so a Koin lookup failure
        // also leads to a retry.
        val repository: Repository by inject()
        return try {
            if (!LoginHelper.hasLogin()) {
                // Failure rather than retry, so this request stops for good when no user is logged
                // in.
                Result.failure(
                    workDataOf(
                        result to -1
                    )
                )
            } else {
                // Missing input becomes an empty string and is still stored and sent.
                val token = inputData.getString("token") ?: ""
                val userId = inputData.getString("userId") ?: ""
                // Saved before the server call, so the token stays stored even when the upload
                // fails and is retried.
                sp().putString("fcm_token", token)
                when (repository.setFcmToken(userId, token)) {
                    is Response.Success -> {
                        sp().putBoolean("fcmTokenUpload", true)
                        Result.success(
                            workDataOf(
                                result to 0
                            )
                        )
                    }
                    else -> {
                        Result.retry()
                    }
                }
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
