/*
 * Saves a sleep measurement by writing its raw bytes to a file named by the given file name, then
 * storing the record with its time truncated to seconds. One upload worker starts when the record
 * has a user.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.common.util.FileUtils
import com.jalrelia.db.room.SleepData

import java.util.concurrent.TimeUnit

/**
 * description: 保存睡眠原始文件和数据，有用户时启动上传任务
 */
class InsertUploadSleepDataCoroutine(private val sleepData: SleepData, private val original: ByteArray,
    private val repository: Repository, private val deviceType: Int, private val fileName: String) {
    suspend operator fun invoke() {
        LogUtils.d("sleepData, $sleepData")
        // Empty arrays skip the file write but not the insert.
        if (original.isNotEmpty()) {
            FileUtils.writeHostDirFile(repository.context, deviceType, "$fileName.dat", original)
        }
        repository.db.sleepDataDao().apply {
            sleepData.measureTime = TimeUnit.MILLISECONDS.toSeconds(sleepData.measureTime) * 1000
            insert(sleepData)
            if (sleepData.userId.isNotEmpty()) {
                UploadWorker.run(repository.context, sleepData.userId)
            }
        }
    }
}
