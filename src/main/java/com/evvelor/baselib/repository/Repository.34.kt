package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.room.SleepTag
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When api is null, every call here returns null without sending a request, so callers cannot tell
 * a missing service from an empty server reply.
 */
class Repository(val api: CommonService? = null) : BaseRepository() {

    // 睡眠数据备注
    suspend fun remarkSleepData(id: Long, remark: String): Response<Any?>? {
        // Runs the request on Dispatchers.IO so a caller on the main thread is not blocked. The
        // other request methods follow the same pattern.
        return withContext(Dispatchers.IO) {
            api?.let {
                // A TreeMap keeps the body keys in ascending order whatever order they are put in,
                // for example "id" before "remark".
                executeResponse(it.remarkSleepData(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("remark", remark)
                }))
            }
        }
    }

    // 删除睡眠数据
    suspend fun deleteSleepDatas(userId: String, idList: List<Int>): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.deleteSleepDatas(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("idList", idList)
                }))
            }
        }
    }

    suspend fun submitSleepFeedback(userId: Int, selection: Int, suggestion: String): Response<String?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.submitSleepFeedback(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("selection", selection)
                    put("suggestion", suggestion)
                }))
            }
        }
    }

    // 更新睡眠标签 sleep tag update
    suspend fun updateSleepTags(id: Int, tags: List<SleepTag>): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.updateSleepTags(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("tagList", tags)
                }))
            }
        }
    }

    // 删除睡眠标签 sleep tag delete
    suspend fun deleteSleepTags(tags: List<String>): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.deleteSleepTags(TreeMap<String, Any>().apply {
                    // joinToString uses ", " as its default separator, so the tags ["a", "b"] are
                    // sent as the single value "a, b".
                    put("tag", tags.joinToString())
                }))
            }
        }
    }

    // 上传呼吸机每日统计数据
    suspend fun uploadVentilatorData(data: VentilatorStatisticsDailyData, userId: String): Response<VentilatorStatisticsDailyData?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.uploadVentilatorData(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("memberId", data.memberId)
                    put("branchCode", data.branchCode)
                    put("deviceSn", data.deviceSn)
                    put("deviceName", data.deviceName)
                    put("deviceType", data.deviceType)
                    put("fileName", data.fileName)
                    // measureTime is the only field converted here, to a "yyyy-MM-dd HH:mm:ss"
                    // string. The other fields are sent as they are.
                    put("measureTime", data.measureTime.toDateString("yyyy-MM-dd HH:mm:ss"))
                    put("recordType", data.recordType)
                    put("removeNumber", data.removeNumber)
                    put("todayScore", data.todayScore)
                    put("usageDate", data.usageDate)
                    put("recordingTime", data.recordingTime)
                    put("ahiCount", data.ahiCount)
                    put("aiCount", data.aiCount)
                    put("hiCount", data.hiCount)
                    put("autonomyBreathPro", data.autonomyBreathPro)
                    put("oaiCount", data.oaiCount)
                    put("caiCount", data.caiCount)
                    // The request key is "reraCount" but it is read from the field rearCount. Keep
                    // both names as they are.
                    put("reraCount", data.rearCount)
                    put("snoresNum", data.snoresNum)
                    put("periodicBreathPro", data.periodicBreathPro)
                    put("largeLeak", data.largeLeak)
                    put("leak", data.leak)
                    put("spo2Value", data.spo2Value)
                    put("pulseRate", data.pulseRate)
                    put("heartRate", data.heartRate)
                    put("pressure", data.pressure)
                    put("exhalePressure", data.exhalePressure)
                    put("inhalePressure", data.inhalePressure)
                    put("tidalVolume", data.tidalVolume)
                    put("minuteVentilation", data.minuteVentilation)
                    put("breathRate", data.breathRate)
                    put("inhaleTime", data.inhaleTime)
                    put("subsectionBreathPro", data.subsectionBreathPro)
                    put("fileLastUpdate", data.fileLastUpdate)
                }))
            }
        }
    }

    // Sets the flag of a ventilator daily record through the shared execute helper
    suspend fun ventilatorDailyDataStar(serviceId: Long, flag: Int): Response<Any?>? =
        api?.let {
            // Unlike the other methods here, this one does not switch to Dispatchers.IO itself, so
            // the thread it runs on depends on execute.
            execute(it) { service ->
                service.ventilatorDailyDataStar(TreeMap<String, Any>().apply {
                    put("id", serviceId)
                    put("flag", flag)
                })
            }
        }
}
