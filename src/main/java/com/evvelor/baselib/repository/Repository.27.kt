package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.SyncRes
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodOxyData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Blood oxygen data requests call the remote service on the IO dispatcher and wrap each result;
// they return null when no service is available.
class Repository(private val api: CommonService?) : BaseRepository() {

    suspend fun getOxygenDataList(userId: String, asyncTime: String, current: Int, pageSize: Int): Response<SyncRes<BloodOxyData>>? {
        // The remote call runs on the IO dispatcher, so callers may suspend from the main thread.
        return withContext(Dispatchers.IO) {
            // When no service was supplied, the block is skipped and the caller gets null instead
            // of a response.
            api?.run {
                // TreeMap keeps the parameters sorted by key, so they always iterate as asyncTime,
                // current, size, userId whatever the insertion order.
                val reqMap = TreeMap<String, Any>()
                reqMap["current"] = current
                reqMap["size"] = pageSize
                reqMap["userId"] = userId
                reqMap["asyncTime"] = asyncTime
                // Inside run the service is the innermost receiver, so this calls its one-argument
                // method, not this four-argument function.
                executeResponse(getOxygenDataList(reqMap))
            }
        }
    }

    suspend fun uploadOxygenData(bo: List<BloodOxyData>): Response<List<BloodOxyData>>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                // An empty list throws IndexOutOfBoundsException here, and the request's userId is
                // taken from the first record only, so every record is assumed to belong to that
                // user.
                executeResponse(
                    uploadOxygenData(
                        getRequestBody(
                            RetrofitAsk<List<BloodOxyData>>(
                                data = bo,
                                userId = bo[0].userId
                            ).toJson()
                        )
                    )
                )
            }
        }
    }

    suspend fun deleteOxygenData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                // The numeric id is passed to the service as its decimal string.
                executeResponse(
                    deleteOxygenData(id.toString())
                )
            }
        }
    }

    suspend fun remarkOxygenData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["id"] = id
                reqMap["remark"] = remark
                executeResponse(
                    remarkOxygenData(reqMap)
                )
            }
        }
    }

    suspend fun distributionOxygenData(userId: String, memberId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["userId"] = userId
                reqMap["memberId"] = memberId
                reqMap["idList"] = idList
                executeResponse(
                    distributionOxygenData(reqMap)
                )
            }
        }
    }

    suspend fun deleteOxygenDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["userId"] = userId
                reqMap["idList"] = idList
                executeResponse(deleteOxygenDatas(reqMap))
            }
        }
    }

    suspend fun updateOxygenData(id: Int, sleepCheckStatus: Int): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["id"] = id
                reqMap["sleepCheckStatus"] = sleepCheckStatus
                executeResponse(updateOxygenData(reqMap))
            }
        }
    }

}
