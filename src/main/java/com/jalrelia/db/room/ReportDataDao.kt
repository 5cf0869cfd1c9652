/*
 * Gives suspend and Flow access to one user's stored reports, lookups of week or month report ids
 * outside a given id list, and batch saving that overwrites rows by id.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 *   文件名：ReportDataDao
 */
@Dao
interface ReportDataDao {
    /**
     * Newest start date comes first; when a week and a month report share a start date, the month
     * report (type 2) comes before the week report (type 1).
     */
    @Query("SELECT * FROM sleep_report_data WHERE userId = :userId ORDER BY startDate DESC,type DESC")
    suspend fun getAllSleepReportData(userId : Int): List<ReportData>

    /**
     * Room runs this query again and emits a new list each time the table changes.
     */
    @Query("SELECT * FROM sleep_report_data WHERE userId = :userId ORDER BY startDate DESC,type DESC")
    fun newSleepReportData(userId : Int): Flow<List<ReportData>>

    @Query("SELECT id  FROM sleep_report_data WHERE userId = :userId and `type` = 1 and id not in (:ids) ORDER BY startDate DESC,type DESC")
    suspend fun querySleepWeekReportDataRead(userId : Int, ids: List<Long>?): List<Long>

    @Query("SELECT id  FROM sleep_report_data WHERE userId = :userId and type = 2 and id not in (:ids) ORDER BY startDate DESC,type DESC")
    suspend fun querySleepMonthReportDataRead(userId : Int, ids: List<Long>?): List<Long>

    @Query("SELECT * FROM sleep_report_data WHERE id = :id")
    suspend fun querySleepReport(id : Long) : ReportData

    /**
     * A report whose id is already stored replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reports: List<ReportData>)
}
