/*
 * Stores a blood-lipid record after rounding its time down to whole seconds and naming it by that
 * time.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.BloodLipidsData
import java.util.concurrent.TimeUnit

/**
 * description: 保存血脂数据到数据库，测量时间取整到秒
 */
class InsertUploadBloodLipidsDataCoroutine(private val repository: Repository, private val bloodSugarData: BloodLipidsData) {
    suspend operator fun invoke(): Long {
        repository.db.bloodLipidsDataDao().apply {
            // E.g. 1700000000123 becomes 1700000000000; this runs first so the name below uses the
            // rounded value.
            bloodSugarData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bloodSugarData.measureTime) * 1000
            bloodSugarData.fileName = bloodSugarData.measureTime.toString()
            return insert(bloodSugarData)
        }
    }
}
