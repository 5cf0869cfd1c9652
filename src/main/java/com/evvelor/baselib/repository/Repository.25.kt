package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.TempData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {
    val api : CommonService? = null

    /**
     * Params
     * id  Long
     */
    suspend fun deleteFetalHeartData(id: Long): Response<Any>? {
        // The request runs on the IO dispatcher, so callers may suspend from the main thread. When
        // api is null, null is returned and no request is made.
        return withContext(Dispatchers.IO) {
            val res = api?.deleteFetalHeartData(id.toString())
                ?: return@withContext null
            executeResponse(res)
        }
    }

    /**
     * current defaults to -1 and pageSize to 50 when the caller gives no paging.
     */
    suspend fun getFetalHeartDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BabyToneData>>? {
        return withContext(Dispatchers.IO) {
            // The local copy is non-null, so the call below needs no safe call.
            val api = api ?: return@withContext null
            // TreeMap keeps keys sorted, so the parameters go out as asyncTime, current, size,
            // userId whatever order they are put in.
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            val res = api.getFetalHeartDataList(params)
            executeResponse(res)
        }
    }

    suspend fun remarkFetalHeartData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["id"] = id
            map["remark"] = remark
            val res = api.remarkFetalHeartData(map)
            executeResponse(res)
        }
    }

    suspend fun distributionFetalHeart(
        userId: String,
        memberId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            val res = api.distributionFetalHeart(params)
            executeResponse(res)
        }
    }

    suspend fun deleteFetalHearts(
        userId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["userId"] = userId
            params["idList"] = idList
            val res = api.deleteFetalHearts(params)
            executeResponse(res)
        }
    }

    suspend fun uploadTemperatureData(temp: List<TempData>): Response<List<TempData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            // An empty list throws IndexOutOfBoundsException here, and the user id for the whole
            // batch comes from the first record only.
            val ask = RetrofitAsk(temp, temp[0].userId)
            val res = service.uploadTemperatureData(ask)
            executeResponse(res)
        }
    }

    suspend fun deleteTemperatureData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val res = service.deleteTemperatureData(id.toString())
            executeResponse(res)
        }
    }


}
