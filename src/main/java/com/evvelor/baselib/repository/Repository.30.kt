package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ecgai.EcgUploadRes
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Body fat and ECG requests: each one calls the remote API or the local ECG database
// on the IO dispatcher. Remote calls return null when no network service is set.
class Repository(
    val api: CommonService?,
    private val db: AppDB
) : BaseRepository() {

    suspend fun deleteBodyFat(id: Long): Response<Any>? = withContext(Dispatchers.IO) {
        // With no service, no request is built and the caller gets null rather than an error.
        val service = api ?: return@withContext null
        val params = TreeMap<String, String>()
        // The single id is sent as decimal text under "bodyFatIds", so 42 becomes "42".
        params["bodyFatIds"] = id.toString()
        executeResponse(service.deleteBodyFat(params))
    }

    suspend fun deleteBodyFats(userId: String, idList: List<Int>) = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()
        // userId must parse as an Int. Any other text throws NumberFormatException before a
        // request is built, and the value is sent as a number.
        params["userId"] = userId.toInt()
        params["idList"] = idList
        executeResponse(service.deleteBodyFats(params))
    }

    suspend fun uploadEcgEvent(events: List<EcgEventData>): Response<List<EcgEventData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["ecgEventList"] = events
            executeResponse(service.uploadEcgEvent(params))
        }
    }

    suspend fun getEcgEvent(id: Long): Response<List<EcgEventData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(service.getEcgEvent(params))
        }
    }

    suspend fun uploadEcg(ecgData: EcgData): Response<EcgUploadRes>? {
        return withContext(Dispatchers.IO) {
            // Runs the shared upload helper on the IO dispatcher, passing this repository to it.
            uploadEcgRequest(ecgData, this@Repository)
        }
    }

    suspend fun uploadEcgTxt(ecgData: EcgData): Response<String>? {
        return withContext(Dispatchers.IO) {
            uploadEcgTxtRequest(ecgData, this@Repository)
        }
    }

    suspend fun updateEcgDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            // This touches only the local database, so it works even when api is null.
            db.ecgDataDao().updateEcgDataMemberId(userId, memberId, fileName)
        }
    }

    suspend fun getEcgByDeviceType(deviceType: Int, userId: String) = withContext(Dispatchers.IO) {
        // This reads only the local database and does not depend on api.
        db.ecgDataDao().getByDeviceTypeAndUserId(deviceType, userId)
    }

    suspend fun distributionEcgData(userId: String, memberId: String, idList: List<Int>): Response<Any>? =
        withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            // Unlike deleteBodyFats, userId is sent here as the raw string, with no Int
            // conversion.
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            executeResponse(service.distributionEcg(params))
        }

    suspend fun updateEcgHr(id: Long): Response<Int>? =
        withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(service.updateEcgHr(params))
        }
}
