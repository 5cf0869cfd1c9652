/*
 * Saves a temperature measurement by writing optional raw bytes to a file whose device type and
 * name come from the record. It then stores the record with its time truncated to seconds and
 * starts two upload workers for its user.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.common.util.FileUtils
import com.jalrelia.db.room.TempData

import java.util.concurrent.TimeUnit

/**
 * description: 保存体温原始文件和数据，有用户时启动上传任务
 */
class InsertUploadTempDataCoroutine(private val array: ByteArray?,
                                    private val repository: Repository, private val tempData: TempData) {
    suspend operator fun invoke() {
        // Only null skips the write; an empty array is still written as a file.
        array?.apply { FileUtils.writeHostDirFile(repository.context, tempData.deviceType, "${tempData.fileName}.dat", this) }
        repository.db.tempDataDao().apply {
            tempData.measureTime = TimeUnit.MILLISECONDS.toSeconds(tempData.measureTime) * 1000
            insert(tempData)
            if (tempData.userId.isNotEmpty()) {
                UploadWorker.run(repository.context, tempData.userId)
                UploadFitWorker.run(repository.context, tempData.userId)
            }
        }
    }
}
