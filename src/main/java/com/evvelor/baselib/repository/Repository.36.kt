package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.remote.LinkerAcceptShareCodeRes
import com.evvelor.baselib.data.remote.LinkerShareCodeRes
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call switches to Dispatchers.IO, so callers may invoke it from the main thread. A null api
 * makes every method return null instead of a Response.
 */
class Repository(private val api: CommonService?) : BaseRepository() {

    suspend fun deleteMonitorDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            // With no api there is no request and no error; the caller gets null.
            val repos = api ?: return@withContext null
            // TreeMap iterates its keys in sorted order, so the parameters reach the service
            // alphabetically whatever order they are put in.
            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["idList"] = idList
            val res = repos.deleteMonitorDatas(map)
            executeResponse(res)
        }
    }

    suspend fun uploadMonitorData(monitors: List<BbClipData>): Response<List<BbClipData>>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            // The upload is tagged with the userId of the first item only, so every item in the
            // list is treated as that user's. An empty list throws IndexOutOfBoundsException here
            // before any request is made.
            val data = RetrofitAsk(monitors, monitors[0].userId)
            val res = repos.uploadMonitorData(data)
            executeResponse(res)
        }
    }

    suspend fun getMonitorList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50)
            : Response<SyncRes<BbClipData>>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime
            val res = repos.getMonitorList(map)
            executeResponse(res)
        }
    }

    suspend fun getVentilatorDailyList(
        userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50
    ): Response<SyncRes<VentilatorStatisticsDailyData>>? {
        return withContext(Dispatchers.IO) {
            LogUtils.d("getVentilatorDataList 11111")
            val repos = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime
            val res = repos.getVentilatorDailyList(map)
            executeResponse(res)
        }
    }

    suspend fun freezeMember(userId: String): Response<Boolean>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val res = repos.freezeMember(userId)
            executeResponse(res)
        }
    }

    suspend fun createLinkShareCode(userId: String, linkId: Int)
            : Response<LinkerShareCodeRes>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, String>()
            map["userId"] = userId
            // This map holds only String values, so the Int id is converted first.
            map["linkId"] = linkId.toString()
            val res = repos.createLinkShareCode(map)
            executeResponse(res)
        }
    }

    suspend fun acceptLinkShareCode(userId: String, code: String)
            : Response<LinkerAcceptShareCodeRes>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, String>()
            map["userId"] = userId
            map["code"] = code
            val res = repos.acceptLinkShareCode(map)
            executeResponse(res)
        }
    }

}
