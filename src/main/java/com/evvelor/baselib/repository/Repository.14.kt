package com.evvelor.baselib.repository

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.work.UploadECGWorker
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class Repository(private val context: Context) : BaseRepository() {

    //ECG数据库db
    private val db = AppDB.getInstance(context.applicationContext)

    suspend fun insertEcgEventData(events: List<EcgEventData>) {
        withContext(Dispatchers.IO) {
            val dao = db.ecgEventDataDao()
            dao.insert(events)
        }
    }


    suspend fun insertUploadEcgData(
        array: ByteArray? = null,
        waveArray: Any?,
        ecgData: EcgData,
        samplingRate: String,
        isRecordData: Boolean = false
    ) {
        LogUtils.d("insertUploadEcgData ${ecgData.fileName}")
        withContext(Dispatchers.IO) {
            val dao = db.ecgDataDao()
            // 測定時刻を秒単位に切り捨てる
            ecgData.measureTime = TimeUnit.MILLISECONDS.toSeconds(ecgData.measureTime) * 1000
            // The row is stored before any file is written, so it stays even if saving fails or
            // throws. Its time is already truncated, e.g. 1712345678901 becomes 1712345678000.
            dao.insert(ecgData)

            // Errors from saving files or starting the upload are logged here and not rethrown;
            // the caller never sees them.
            try {
                // A null array means there is nothing to write and counts as success. The file
                // base name is the text before the first dot, trimmed: "ab.c.dat" gives "ab".
                val datSuccess = array?.let {
                    AIFileUtils.saveAiDatFile(
                        ecgData.deviceType,
                        ecgData.fileName.split(".")[0].trim(),
                        it
                    ) != null
                } ?: true

                val txtSuccess = waveArray?.let {
                    AIFileUtils.saveAiTxtFile(
                        ecgData.deviceType,
                        ecgData.fileName.split(".")[0].trim(),
                        it,
                        samplingRate
                    ) != null
                } ?: true

                if (!datSuccess || !txtSuccess) {
                    LogUtils.e("ECG", "Failed to save ECG data files")
                }

                // 両方のファイル保存が成功した場合のみ処理
                if (datSuccess && txtSuccess) {
                    // Upload starts only for recorded data with a non-empty user id; visitor or
                    // non-recorded rows stay local.
                    if (ecgData.userId.isNotEmpty() && isRecordData) {
                        UploadECGWorker.run(context, ecgData.userId)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("ECG", "Error saving ECG data files", e)
            }



        }
    }


    // ECGデータを取得するためのFlow
    fun getAllEcgData(userId: String, memberIds: List<String>): Flow<List<EcgData>> {
        // flowOn moves only the upstream query to IO; the collector keeps its own context.
        return db.ecgDataDao().getAllEcgData(userId, memberIds).flowOn(Dispatchers.IO)
    }

    // ECGイベントを取得するためのFlow
    fun getEcgEventData(fileName: String): Flow<List<EcgEventData>> {
        return db.ecgEventDataDao().getEventDataList(fileName).flowOn(Dispatchers.IO)
    }

    // アップロード用ECGイベントデータを取得するためのサスペンド関数
    suspend fun getUploadEventData(): List<EcgEventData> {
        return withContext(Dispatchers.IO) {
            db.ecgEventDataDao().getUploadEventData()
        }
    }

    // AllECGイベントデータを取得するためのサスペンド関数
    suspend fun getAllEventData(): List<EcgEventData> {
        return withContext(Dispatchers.IO) {
            db.ecgEventDataDao().getAllEventData()
        }
    }


    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgByFileName(userId: String, fileName: String): EcgData? {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgByFileName(userId, fileName)
        }
    }

    // ECGデータをデバイスのシリアル番号とユーザーIDで取得するためのサスペンド関数
    suspend fun getEcgDataByDeviceSnAndUserId(deviceSn: String, userId: String): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getByDeviceSnAndUserId(deviceSn, userId)
        }
    }


    // ECGデータを取得するためのFlow
    fun getEcgDataByMeasureTime(userId: String, measureTime: Long = 0L): Flow<EcgData> {
        // distinctUntilChanged drops an emission equal to the one before it, so collectors only
        // see changed rows.
        return db.ecgDataDao().getEcgDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getEcgDataByFileName(userId: String, fileName: String): Flow<EcgData> {
        return db.ecgDataDao().getEcgDataByFileName(userId, fileName).distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgDataByUserId(userId: String): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByUserId(userId)
        }
    }

    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgDataByVisitor(): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByVisitor()
        }
    }
}
