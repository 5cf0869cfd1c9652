package com.evvelor.baselib.repository

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.VentilatorStatisticsDailyData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Room access wrapper; every database call here is moved onto Dispatchers.IO, so callers may
 * invoke these methods from the main thread.
 */
class Repository(val context: Context, val db: AppDB) : BaseRepository() {
    suspend fun insertEcgReportData(reports: List<EcgReportData>) {
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().insert(reports)
        }
    }

    /**
     * distinctUntilChanged drops a list equal to the one before it, so collectors only see changed
     * results; flowOn runs the query upstream on IO while collection stays in the caller's
     * context.
     */
    fun newSleepReportData(userId: Int): Flow<List<ReportData>> {
        return db.reportDataDao().newSleepReportData(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Same filtering and dispatching as newSleepReportData.
     */
    fun newEcgReportData(userId: Int): Flow<List<EcgReportData>> {
        return db.ecgReportDataDao().newEcgReportData(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun querySleepReport(id: Long): ReportData? {
        return withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepReport(id)
        }
    }

    suspend fun queryEcgReport(id: Long): EcgReportData? {
        return withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgReport(id)
        }
    }

    // ------------------ ventilator ------------------
    // Writes the raw bytes to the device's host directory first; the record is only stored when the file was written.
    suspend fun insertVentilatorData(data: VentilatorStatisticsDailyData, array: ByteArray) {
        val fileType = LocalFileType.NULL
        val file = FileUtils.writeHostDirFileAsync(
            context, data.deviceType, data.fileName, fileType, array
        )
        // With a null file nothing is inserted and the call returns without signalling it.
        if (file != null) {
            LogUtils.d("insertVentilatorData ${file.path}, $data")
            withContext(Dispatchers.IO) {
                db.ventilatorDao().insert(data)
            }
        }
    }

    /**
     * Unlike the overload above, this stores rows directly and writes no file.
     */
    suspend fun insertVentilatorData(list: List<VentilatorStatisticsDailyData>) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().insert(list)
        }
    }

    suspend fun getVentilatorDataByUnUpload(userId: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getDataByUnUpload(userId)
        }
    }

    suspend fun getAllVentilatorData(userId: String, sn: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getAllDataBySn(userId, sn)
        }
    }

    suspend fun getAllVentilatorDataMoreThan5Min(userId: String, memberId: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getAllDataMoreThan5Min(userId, memberId)
        }
    }

    /**
     * Same as newSleepReportData: equal consecutive lists are dropped and the query runs on IO.
     */
    fun getAllVentilatorDataMoreThan5MinFlow(userId: String, memberId: String): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getAllDataMoreThan5MinFlow(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun updateVentilatorDataData(list: List<VentilatorStatisticsDailyData>) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().update(list)
        }
    }

}
