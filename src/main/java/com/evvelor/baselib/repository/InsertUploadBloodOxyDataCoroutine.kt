/*
 * Saves a blood-oxygen measurement by writing its raw bytes to a device-type file, then storing
 * the record with its time truncated to seconds. It then starts two upload workers for the
 * record's user, and the passed record is changed in place.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.work.UploadBoWorker
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.common.util.FileUtils
import com.jalrelia.db.room.BloodOxyData

import java.util.concurrent.TimeUnit

/**
 * description: 保存血氧原始文件和数据，有用户时启动上传任务
 */
class InsertUploadBloodOxyDataCoroutine(private val bloodOxyData: BloodOxyData, private val original: ByteArray,
    private val repository: Repository, private val deviceType: Int, private val fileName: String) {
    suspend operator fun invoke() {
        LogUtils.d("userId, $bloodOxyData")
        // An empty array writes no file, but the record is still stored.
        if (original.isNotEmpty()) {
            FileUtils.writeHostDirFile(repository.context, deviceType, "$fileName.dat", original)
        }
        repository.db.bloodOxyDataDao().apply {
            bloodOxyData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bloodOxyData.measureTime) * 1000
            insert(bloodOxyData)
            // Records without a user id stay local and start no upload.
            if (bloodOxyData.userId.isNotEmpty()) {
                UploadBoWorker.run(repository.context, bloodOxyData.userId)
                UploadFitWorker.run(repository.context, bloodOxyData.userId)
            }
        }
    }
}
