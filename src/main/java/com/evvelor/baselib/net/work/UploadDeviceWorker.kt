/*
 * Enqueues a single "device" job that carries a user id and reports its status as LiveData. When
 * the job runs, the worker loads that user's devices from the repository and binds each one to the
 * user remotely. A device that gets a non-null id back is marked uploaded and saved locally. A
 * failed bind is skipped without stopping the loop. Only a thrown exception makes the job fail,
 * after it is logged through FirebaseUtil.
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

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.kt.Response

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadDeviceWorker(appContext: Context, workerParams: WorkerParameters) :
  CoroutineWorker(appContext, workerParams), KoinComponent {
  companion object {
    private lateinit var id: UUID
    const val result = "result"

    fun run(context: Context, userId: String): LiveData<WorkInfo> {
      val workRequest = OneTimeWorkRequestBuilder<UploadDeviceWorker>()
        .setInputData(workDataOf("userId" to userId))
        .setBackoffCriteria(BackoffPolicy.LINEAR, 18000000, TimeUnit.MILLISECONDS)
        .build()
      // As in the crc worker, a later run replaces this id, so stop only cancels the newest
      // request.
      id = workRequest.id

      WorkManager
        .getInstance(context)
        .enqueueUniqueWork("device", ExistingWorkPolicy.REPLACE, workRequest)
      return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
    }

    fun stop(context: Context) {
      if (::id.isInitialized) {
        WorkManager.getInstance(context).cancelWorkById(id)
      }
    }
  }

  val repository: Repository by inject()

  override suspend fun doWork(): Result {
    try {
      // A missing userId becomes an empty string and is passed on unchanged.
      val userId = inputData.getString("userId") ?: ""
      val deviceList = repository.getDeviceInfoByUpload(userId)
      for (device in deviceList) {
        LogUtils.d("未上传的设备 ${device.deviceName}")
        val response = repository.bindDeviceWithUser(device)
        if (response is Response.Success) {
          val uploadDeviceId = response.data
          // A Success with null data leaves the device unchanged in local storage.
          if (uploadDeviceId != null) {
            device.isUploaded = true
            device.uploadDeviceId = uploadDeviceId
            repository.insertDeviceInfo(device)
          }
        }
      }
      // Reached even if some or all binds failed, so success does not mean every device was
      // uploaded.
      return Result.success(workDataOf(result to 0))
    }catch (e:Exception){
      FirebaseUtil.crashErrorLog(this::class.java,e)
    }
    // Reached only after a caught exception; devices saved before it stay saved.
    return Result.failure(workDataOf(result to -1))
  }
}
