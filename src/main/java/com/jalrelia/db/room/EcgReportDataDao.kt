/*
 * DAO for ECG reports keyed by a numeric user id, listed by report_type and then base_day, both
 * descending. The read queries return the subset of given ids already marked read.
 */
package com.jalrelia.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface EcgReportDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reports: List<EcgReportData>)

    /**
     * A Flow twin of getAllEcgReportData with the same ordering, which emits again on each table
     * change.
     */
    @Query("select * from ecg_report_table where user_id = :userId order by report_type desc, base_day desc")
    fun newEcgReportData(userId: Int): Flow<List<EcgReportData>>

    @Query("select * from ecg_report_table where user_id = :userId order by report_type desc,base_day desc")
    suspend fun getAllEcgReportData(userId: Int): List<EcgReportData>

    /**
     * Ids missing from the result are unread, not weekly (report_type 2), or absent; distinct
     * removes duplicates. The monthly query below uses report_type 1.
     */
    @Query("select distinct id from ecg_report_table where user_id =:userId and report_type = 2 and id in (:ids) and isRead = 1")
    suspend fun queryEcgWeekReportDataRead(userId: Int, ids: List<Long>): List<Long>

    @Query("select distinct id from ecg_report_table where user_id =:userId and report_type = 1 and id in (:ids) and isRead = 1")
    suspend fun queryEcgMonthReportDataRead(userId: Int, ids: List<Long>): List<Long>

    /**
     * null when no report has this id.
     */
    @Query("select * from ecg_report_table where id = :id")
    suspend fun queryEcgReport(id: Long): EcgReportData?
}
