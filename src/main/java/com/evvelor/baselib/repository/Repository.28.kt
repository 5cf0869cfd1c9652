package com.evvelor.baselib.repository

import android.content.Context
import com.evvelor.baselib.data.bp.BeBpResultUM
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.config.DevicePersonalConfigDto
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

// TODO bp http

class Repository(
    context: Context
) : BaseRepository(context) {

    // Each call runs on the IO dispatcher and yields null when no service is available.
    suspend fun getDevicePersonalConfig(
        branchCode: String,
        bleName: String,
        snLength: Int
    ): Response<DevicePersonalConfigDto>? {
        return withContext(Dispatchers.IO) {
            // When api is null no request is made and the caller gets null, which is distinct from
            // a failed Response.
            api?.let { service: CommonService ->
                executeResponse(service.getDevicePersonalConfig(TreeMap<String, Any>().apply {
                    // An empty branchCode is left out of the map entirely rather than sent as an
                    // empty value.
                    if (branchCode.isNotEmpty()) put("branchCode", branchCode)
                    // TreeMap keeps keys sorted, so these go out as blueToothName, branchCode,
                    // snLength regardless of insertion order.
                    put("blueToothName", bleName)
                    put("snLength", snLength.toString())
                }))
            }
        }
    }

    /**
     * current defaults to -1 and pageSize to 50; both go into the map as numbers, not strings.
     */
    suspend fun getBpDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BpData>>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.getBpDataList(TreeMap<String, Any>().apply {
                    put("current", current)
                    put("size", pageSize)
                    put("userId", userId)
                    put("asyncTime", asyncTime)
                }))
            }
        }
    }

    /**
     * Every field becomes a string form part; booleans and numbers are converted by hand before
     * adding.
     */
    suspend fun uploadBpData(bpData: BpData): Response<BeBpResultUM>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.uploadBpData(MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userId", bpData.userId)
                    .addFormDataPart("deviceSn", bpData.deviceSn)
                    .addFormDataPart("branchCode", bpData.branchCode)
                    .addFormDataPart("dataType", bpData.dataType.toString())
                    .addFormDataPart("dia", bpData.dia.toString())
                    .addFormDataPart("sys", bpData.sys.toString())
                    .addFormDataPart("fileId", bpData.fileName)
                    .addFormDataPart("fileName", bpData.fileName)
                    .addFormDataPart("map", bpData.map.toString())
                    .addFormDataPart("pulseRate", bpData.pulseRate.toString())
                    .addFormDataPart(
                        "measureTime",
                        bpData.measureTime.toDateString("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    )
                    .addFormDataPart("memberId", bpData.memberId)
                    .addFormDataPart("remark", bpData.remark)
                    .addFormDataPart("isRead", if (bpData.isRead) "1" else "0")
                    .addFormDataPart("deviceType", bpData.deviceType.toString())
                    .addFormDataPart("deviceName", bpData.deviceName)
                    .addFormDataPart("deviceMacAddress", bpData.deviceMacAddress)
                    .build()
                ))
            }
        }
    }

    /**
     * This map is String-typed, so the id is converted to text here, unlike remarkBpData, which
     * passes the Long itself.
     */
    suspend fun deleteBpData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.deleteBpData(TreeMap<String, String>().apply {
                    put("id", id.toString())
                }))
            }
        }
    }

    suspend fun remarkBpData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.remarkBpData(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("remark", remark)
                }))
            }
        }
    }

    suspend fun distributionBpData(
        userId: String,
        memberId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.distributionBpData(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("memberId", memberId)
                    // The list is passed as a single map value; how it is encoded depends on the
                    // service declaration.
                    put("idList", idList)
                }))
            }
        }
    }

}
