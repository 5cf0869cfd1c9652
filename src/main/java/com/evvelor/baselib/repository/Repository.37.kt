package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.AdInfo
import com.evvelor.baselib.data.remote.AllLinkerInfoRes
import com.evvelor.baselib.data.remote.LinkerBindStateRes
import com.evvelor.baselib.data.remote.LinkerCreatedRes
import com.evvelor.baselib.data.remote.SharedLinkerInfoRes
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend calls that fetch and change shared links, linkers, device bind state
// and ad information through the API service, each run on the IO dispatcher.
class Repository : BaseRepository() {
    /**
     * Null when the service factory is null; every call below then returns null without sending a
     * request.
     */
    private val api: CommonService? =
        NetManager.evvelorWorldService?.create(CommonService::class.java)

    // 获取分享与被分享的链接
    suspend fun getAllSharedLink(
        userId: String,
        linkId: Int
    ): Response<List<SharedLinkerInfoRes>>? = withContext(Dispatchers.IO) {
        // Inside run the receiver is the service, so this resolves to the CommonService member,
        // not to this method.
        api?.run {
            // TreeMap keeps the entries in key order, so "linkId" comes before "userId" whatever
            // order they are put in.
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            map["linkId"] = linkId.toString()
            val response = getAllSharedLink(map)
            executeResponse(response)
        }
    }

    // 删除分享
    suspend fun deleteSharedLink(
        userId: String,
        shareId: Int
    ): Response<Boolean>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            map["shareId"] = shareId.toString()
            val response = deleteSharedLink(map)
            executeResponse(response)
        }
    }

    // 创建Linker
    suspend fun createLinker(
        userId: String,
        deviceName: String,
        deviceSn: String,
        branchCode: Int
    ): Response<LinkerCreatedRes>? = withContext(Dispatchers.IO) {
        api?.run {
            // Any values let branchCode go as an Int rather than as text.
            val map: MutableMap<String, Any> = TreeMap()
            map["userId"] = userId
            map["deviceName"] = deviceName
            map["deviceSn"] = deviceSn
            map["branchCode"] = branchCode
            val response = createLinker(map)
            executeResponse(response)
        }
    }

    /** 删除连接
     * @param userId
     * @param linkId linker id
     */
    suspend fun deleteLinker(
        userId: String,
        linkId: Int
    ): Response<Boolean>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            // The linker id goes under the key "id", not "linkId".
            map["id"] = linkId.toString()
            val response = deleteLinker(map)
            executeResponse(response)
        }
    }

    /** 获取设备状态
     */
    suspend fun checkDeviceStateByBindLink(
        deviceName: String,
        sn: String,
        branchCode: Int
    ): Response<LinkerBindStateRes>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, Any> = TreeMap()
            map["deviceName"] = deviceName
            // The sn argument goes under the key "deviceSn".
            map["deviceSn"] = sn
            map["branchCode"] = branchCode
            val response = checkDeviceStateByBindLink(map)
            executeResponse(response)
        }
    }

    suspend fun getAllUserLinker(userId: String): Response<AllLinkerInfoRes>? =
        withContext(Dispatchers.IO) {
            api?.run {
                // This resolves to the service method through run's receiver. Without it, the same
                // String signature would make this method call itself.
                val response = getAllUserLinker(userId)
                executeResponse(response)
            }
        }

    suspend fun checkAd(): Response<AdInfo>? = withContext(Dispatchers.IO) {
        api?.run {
            val response = checkAd()
            executeResponse(response)
        }
    }
}
