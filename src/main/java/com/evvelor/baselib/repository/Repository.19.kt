package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {
    /**
     * Must be assigned before any method runs. Every call reads it, and an unset value throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: AppDB

    /**
     * Each suspend call switches to Dispatchers.IO, so callers on the main thread are not blocked
     * by database work.
     */
    suspend fun getSleepDataTags(userId: String): List<SleepData> = withContext(Dispatchers.IO) {
        db.sleepDataDao().getSleepDataTags(userId)
    }

    suspend fun addSleepTag(tags: List<SleepTag>) {
        withContext(Dispatchers.IO) {
            db.sleepTagDao().insert(tags)
        }
    }

    suspend fun deleteSleepTag(tags: List<String>) {
        withContext(Dispatchers.IO) {
            db.sleepTagDao().deleteTags(tags)
        }
    }

    /**
     * Equal consecutive lists are dropped, so collectors see only real changes. flowOn moves the
     * query and that comparison onto Dispatchers.IO, while collection stays in the caller's
     * context.
     */
    fun getAllSleepTag(): Flow<List<SleepTag>> = db.sleepTagDao().getAllSleepTag().distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    suspend fun getAllSleepReportData(userId: Int): List<ReportData> = withContext(Dispatchers.IO) {
        db.reportDataDao().getAllSleepReportData(userId)
    }

    suspend fun getAllEcgReportData(userId: Int): List<EcgReportData> = withContext(Dispatchers.IO) {
        db.ecgReportDataDao().getAllEcgReportData(userId)
    }

    suspend fun querySleepWeekReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepWeekReportDataRead(userId, ids)
        }

    suspend fun queryEcgWeekReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgWeekReportDataRead(userId, ids)
        }

    suspend fun querySleepMonthReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepMonthReportDataRead(userId, ids)
        }

    suspend fun queryEcgMonthReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgMonthReportDataRead(userId, ids)
        }

    suspend fun insertSleepReportData(reports: List<ReportData>) {
        withContext(Dispatchers.IO) {
            db.reportDataDao().insert(reports)
        }
    }
}
