package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodSugarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TreeMap

// Suspend network calls that upload, fetch, remark, distribute and delete blood lipids
// and blood sugar records. Each call runs on the IO dispatcher and is passed through
// executeResponse; a missing service yields null.
class Repository(private val api: CommonService?) : BaseRepository() {

    suspend fun uploadBloodLipidsData(temp: List<BloodLipidsData>?) = withContext(Dispatchers.IO) {
        api?.run {
            // temp must be non-null and non-empty, since the !! and [0] throw otherwise. The whole
            // batch is sent under the first record's userId.
            executeResponse(this.uploadBloodLipidsData(RetrofitAsk(temp, temp!![0].userId)))
        }
    }

    suspend fun deleteBloodLipidsData(id: Long) = withContext(Dispatchers.IO) {
        // The id goes to the service as its decimal string, e.g. 42L becomes "42".
        api?.run { executeResponse(this.deleteBloodLipidsData(id.toString())) }
    }

    /**
     * current defaults to -1 and pageSize to 50. Both are passed through unchanged.
     */
    suspend fun getBloodLipidsDataList(
        userId: String?, asyncTime: String?, current: Int = -1, pageSize: Int = 50
    ) = withContext(Dispatchers.IO) {
        api?.run {
            // TreeMap orders keys alphabetically, so the map iterates as asyncTime, current, size,
            // userId whatever order they are put in.
            val params = TreeMap<String, Any?>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            executeResponse(this.getBloodLipidsDataList(params))
        }
    }

    suspend fun remarkBloodLipidsData(id: Long, remark: String?) = withContext(Dispatchers.IO) {
        api?.run {
            val params = TreeMap<String, Any?>()
            params["id"] = id
            params["remark"] = remark
            executeResponse(this.remarkBloodLipidsData(params))
        }
    }

    suspend fun distributionBloodLipidsData(
        userId: String?, memberId: String?, idList: List<Int>?
    ) = withContext(Dispatchers.IO) {
        api?.run {
            val params = TreeMap<String, Any?>()
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            executeResponse(this.distributionBloodLipidsData(params))
        }
    }

    suspend fun deleteBloodLipidsDatas(userId: String?, idList: List<Int>?) =
        withContext(Dispatchers.IO) {
            api?.run {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["idList"] = idList
                executeResponse(this.deleteBloodLipidsDatas(params))
            }
        }

    suspend fun uploadBloodSugarData(temp: List<BloodSugarData>?) = withContext(Dispatchers.IO) {
        api?.run {
            // Same rule as the lipids upload: a null or empty list throws, and every record goes
            // under the first record's userId.
            executeResponse(this.uploadBloodSugarData(RetrofitAsk(temp, temp!![0].userId)))
        }
    }

}
