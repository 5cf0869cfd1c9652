package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.SleepData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TreeMap

/**
 * Every call returns null without a request when api is null, so callers cannot tell a missing
 * service from a null result.
 */
class Repository(private val api: CommonService?) : BaseRepository() {

    suspend fun deleteBloodSugarData(id: Long): Response<Any>? {
        // The request and executeResponse run on the IO dispatcher, not on the caller's thread.
        return withContext(Dispatchers.IO) {
            api?.let {
                // The service takes the id as a string, so the Long is converted here.
                val response = it.deleteBloodSugarData(id.toString())
                executeResponse(response)
            }

        }
    }

    /**
     * current and pageSize go out as "current" and "size" unchanged; the defaults of -1 and 50 are
     * sent when the caller omits them.
     */
    suspend fun getBloodSugarDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BloodSugarData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                // TreeMap iterates its keys in sorted order, so the params reach the service in
                // the same order whatever order they are put in here.
                val params = TreeMap<String, Any?>()
                params["current"] = current
                params["size"] = pageSize
                params["userId"] = userId
                params["asyncTime"] = asyncTime
                val response = it.getBloodSugarDataList(params)
                executeResponse(response)
            }

        }
    }

    suspend fun remarkBloodSugarData(
        id: Long,
        remark: String
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["id"] = id
                params["remark"] = remark
                val response = it.remarkBloodSugarData(params)
                executeResponse(response)
            }

        }
    }

    suspend fun distributionBloodSugarData(
        userId: String, memberId: String, idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["memberId"] = memberId
                params["idList"] = idList
                val response = it.distributionBloodSugarData(params)
                executeResponse(response)
            }

        }
    }

    suspend fun deleteBloodSugarDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["idList"] = idList
                val response = it.deleteBloodSugarDatas(params)
                executeResponse(response)
            }

        }
    }

    /**
     * temp must not be empty: temp[0] throws IndexOutOfBoundsException before any request is made.
     * The userId of every other record is not checked.
     */
    suspend fun uploadSleepData(temp: List<SleepData>): Response<List<SleepData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                // the upload is attributed to the user of the first record
                val params = RetrofitAsk(temp, temp[0].userId)
                val response = it.uploadSleepData(params)
                executeResponse(response)
            }
        }
    }

    suspend fun getSleepDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<SleepData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["current"] = current
                params["size"] = pageSize
                params["userId"] = userId
                params["asyncTime"] = asyncTime
                val response = it.getSleepDataList(params)
                executeResponse(response)
            }

        }
    }


}
