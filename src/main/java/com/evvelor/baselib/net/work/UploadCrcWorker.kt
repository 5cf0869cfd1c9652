/*
 * Enqueues a single "crc" upload job and reports its progress as LiveData. When the job runs, the
 * worker takes the first .dat file in the app's external crc folder and uploads it through the
 * repository. It then posts the returned address together with the numeric id taken from the file
 * name. The companion keeps the latest request id so that stop can cancel it. The output data
 * holds 0 under "result" on success and -1 on failure.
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
import com.evvelor.common.util.kt.Response

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

//上传bp2的crc文件
class UploadCrcWorker(val appContext: Context, workerParams: WorkerParameters) :
  CoroutineWorker(appContext, workerParams), KoinComponent {
  companion object {
    const val result = "result"
    private lateinit var id: UUID

    fun run(context: Context): LiveData<WorkInfo> {
      val workRequest = OneTimeWorkRequestBuilder<UploadCrcWorker>()
        .setBackoffCriteria(BackoffPolicy.LINEAR, 18000000, TimeUnit.MILLISECONDS)//尝试毫秒数
        .build()
      // This id is shared by every call, so a later run overwrites it and stop cancels only the
      // newest request.
      id = workRequest.id
      WorkManager
        .getInstance(context)
        .enqueueUniqueWork("crc", ExistingWorkPolicy.REPLACE, workRequest)
      return WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)
    }

    fun stop(context: Context) {
      // If run has never been called, the id is unset and stop does nothing.
      if (::id.isInitialized) {
        WorkManager.getInstance(context).cancelWorkById(id)
      }
    }
  }

  val repository: Repository by inject()
  override suspend fun doWork(): Result {
    val upload = kotlin.run {
      LogUtils.d("UploadCrcWorker, doWork")
      // If the external files dir or the crc folder is unavailable, listFiles gives null and the
      // job fails.
      val listFiles =
        File(appContext.getExternalFilesDir(null)?.absolutePath, "/crc").listFiles()
          ?: return@run false
      var file: File? = null
      for (listFile in listFiles) {
        if (listFile.name.endsWith(".dat")) {
          file = listFile
          break
        }
      }
      // 找到文档
      file ?: return@run false
      // crc/xxx.dat ==> xxx
      val snifferId = file.nameWithoutExtension.toInt()
      // 上传
      return@run when (val response = repository.fileUpload(arrayListOf(file))) {
        is Response.Success -> {
          val map = response.data ?: return@run false
          // 逐个尝试返回的地址，直到有一个上传成功
          var uploaded = false
          for (mutableMap in map) {
            // Each returned map is looked up by the full file name, such as "123.dat"; maps
            // without that key are skipped.
            val crcUrl = mutableMap["$snifferId.dat"] ?: continue
            if (repository.uploadBp2pCrc(snifferId, crcUrl) is Response.Success) {
              uploaded = true
              break
            }
          }
          uploaded
        }
        else -> {
          false
        }
      }
    }

    // Every false path, including no file, a failed upload or no accepted address, ends in
    // failure.
    if (!upload) {
      return Result.failure(workDataOf(result to -1))
    }
    LogUtils.d("crc上传成功")
    return Result.success(workDataOf(result to 0))
  }
}
