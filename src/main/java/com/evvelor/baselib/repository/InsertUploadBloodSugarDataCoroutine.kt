/*
 * Stores a blood-sugar record with its time truncated to whole seconds, returning the DAO insert
 * result.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.BloodSugarData
import java.util.concurrent.TimeUnit

/**
 * description: 保存血糖数据到数据库，没有文件名时以测量时间命名
 */
class InsertUploadBloodSugarDataCoroutine(private val repository: Repository, private val bloodSugarData: BloodSugarData) {
    suspend operator fun invoke(): Long {
        repository.db.bloodSugarDataDao().apply {
            bloodSugarData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bloodSugarData.measureTime) * 1000
            // A name set by the caller is kept; only an empty one becomes the rounded time, e.g.
            // "1700000000000".
            if (bloodSugarData.fileName.isEmpty()) {
                bloodSugarData.fileName = bloodSugarData.measureTime.toString()
            }
            return insert(bloodSugarData)
        }
    }
}
