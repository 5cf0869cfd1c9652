/*
 * Turns one BuriedData snapshot and a list of event types into a single JSON body and posts it
 * through api.setBuriedNew. Each array entry repeats the same user, phone, device and version
 * fields, and only eventType differs between entries. The array is placed under
 * dataBuriedParamList and sent as UTF-8 JSON.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.buried.BuriedData
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString

import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

suspend fun Repository.setBuriedNew(
        eventType: IntArray,
        userId: String?,
        phoneId: String?,
        requestTime: Date,
        buriedData: BuriedData,
        version: String?,
        versionCode: Int
): Response<String>? {
    val obj = JSONObject()
    val jsonArray = JSONArray()
    // An empty eventType array still sends the object, with an empty list.
    for (i in eventType) {
        val item = JSONObject()
        item.put("eventType", i)
        // userId, isLogin, deviceType and measureLength are converted with toInt and sent as
        // numbers. When the source value is null, put receives null and the key is left out.
        item.put("userId", userId?.toInt())
        item.put("phoneId", phoneId)
        // Both timestamps are formatted from epoch milliseconds with the pattern yyyy-MM-dd
        // HH:mm:ss.
        item.put("requestTime", requestTime.time.toDateString("yyyy-MM-dd HH:mm:ss"))
        item.put("isLogin", buriedData.isLogin?.toInt())
        item.put("phoneLocation", buriedData.phoneLocation)
        item.put("phoneModel", buriedData.phoneModel)
        item.put("phoneSystem", buriedData.phoneSystem)
        // In org.json, putting null removes the key, so gender, height, weight and birth never
        // appear in an entry.
        item.put("gender", null)
        item.put("height", null)
        item.put("weight", null)
        item.put("birth", null)
        item.put("deviceType", buriedData.deviceType?.toInt())
        item.put("deviceId", buriedData.deviceId)
        item.put("measureTime", buriedData.measureTime?.time?.toDateString("yyyy-MM-dd HH:mm:ss"))
        item.put("measureLength", buriedData.measureLength?.toInt())
        item.put("platform", 1)
        item.put("systemPlatform", 1)
        item.put("version", version)
        item.put("versionCode", versionCode)
        item.put("branchCode", buriedData.branchCode)

        jsonArray.put(item)
    }
    obj.put("dataBuriedParamList", jsonArray)

    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody: RequestBody =
            obj.toString().toRequestBody(mediaType)

    // Returns null when api is null, and otherwise the result of executeResponse.
    return api?.setBuriedNew(requestBody)?.let { executeResponse(it) }
}
