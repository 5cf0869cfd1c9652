/*
 * Stores a body-fat record after truncating its time to whole seconds, always naming it by that
 * time and replacing any earlier name.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.BodyFatData
import java.util.concurrent.TimeUnit

/**
 * description: 保存体脂数据到数据库，测量时间取整到秒
 */
class InsertUploadBodyFatDataCoroutine(private val repository: Repository, private val bodyFatData: BodyFatData) {
    suspend operator fun invoke(): Long {
        repository.db.bodyFatDataDao().apply {
            bodyFatData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bodyFatData.measureTime) * 1000
            // This must follow the rounding so the name and time match.
            bodyFatData.fileName = bodyFatData.measureTime.toString()
            return insert(bodyFatData)
        }
    }
}
