package com.evvelor.baselib.repository

import com.evvelor.baselib.buried.BuriedData
import com.evvelor.baselib.data.upgrade.UpgradeInfo
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.toDateString
import com.jalrelia.db.user.bean.RealmUserListDto
import java.io.File
import java.util.Date
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {
    /**
     * Every call below returns null when this is null, so callers must treat null as "no service"
     * rather than as a server reply.
     */
    private val api: CommonService? = Net.createService(CommonService::class.java)

    /**
     * 完善添加用户信息
     */
    suspend fun updateMemberExtend(
        userId: String,//用户id
        name: String,//用户姓名
        gender: String,//用户性别
        dateBirth: String,//用户生日
        height: String,//用户身高
        weight: String,//用户体重
        aiDefault: Int?,//是否为默认家庭成员
        avatar: String?,//头像
        id: String?,//用户扩展id,有传是更新没有传是新增
        targetWeight: String,//用户目标体重
        sportFlag: Int?,//是否为运动员
        babyFlag: Int?//是否为宝宝
    ): Response<RealmUserListDto>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                // TreeMap sends the fields ordered by key name, not in the order they are put.
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                    put("name", name)
                    // Empty gender and birth date are left out entirely, while null flags and
                    // avatar below are still sent as empty strings.
                    if (gender.isNotEmpty()) put("gender", gender)
                    if (dateBirth.isNotEmpty()) put("dateBirth", dateBirth)
                    put("height", height)
                    put("weight", weight)
                    put("aiDefault", aiDefault?.run { this.toString() } ?: "")
                    put("avatar", avatar ?: "")
                    // Id is sent only when non-null and non-empty; otherwise the request carries
                    // no id at all.
                    id?.run {
                        if (this.isNotEmpty()) {
                            put("id", this)
                        }
                    }
                    put("targetWeight", targetWeight)
                    put("sportFlag", sportFlag?.run { this.toString() } ?: "")
                    put("babyFlag", babyFlag?.run { this.toString() } ?: "")
                }
                // This return leaves the whole withContext block, so the null below is reached
                // only when api is null.
                return@withContext executeResponse(updateMemberExtend(map))
            }
            return@withContext null
        }
    }


    /**
     * 删除添加用户
     */
    suspend fun deleteMemberExtend(
        userId: String,//用户id
        usersExtendId: String,//用户扩展id
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                    put("usersExtendId", usersExtendId)
                }
                return@withContext executeResponse(deleteMemberExtend(map))
            }
            return@withContext null
        }
    }

    suspend fun deleteUser(
        userId: String
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                }
                return@withContext executeResponse(deleteUser(map))
            }
            return@withContext null
        }
    }

    suspend fun sendSuggestion(
        problemType: Int,
        deviceType: Long,
        suggestion: String,
        email: String,
        branchCode: String,
        deviceSn: String,
        fileList: List<File>
    ): Response<String> {
        // Unlike the other calls, this one has a non-null result and does not check api here.
        return withContext(Dispatchers.IO) {
            sendSuggestionInner(
                fileList,
                this@Repository,
                problemType,
                deviceType,
                suggestion,
                email,
                branchCode,
                deviceSn
            )
        }
    }

    suspend fun getUpgrade(): Response<UpgradeInfo>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                return@withContext executeResponse(getUpgrade())
            }
            return@withContext null
        }
    }

    suspend fun setBuried(
        eventType: String, userId: String?, phoneId: String, requestTime: Date,
        version: String, versionCode: Int, buriedData: BuriedData
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            // The map is built before api is checked, so it is built even when the call then
            // returns null.
            val map = TreeMap<String, String>().apply {
                put("eventType", eventType)
                put("phoneId", phoneId)
                // The timestamp is local wall time with a 24-hour clock and seconds, in the
                // pattern yyyy-MM-dd HH:mm:ss.
                put("requestTime", requestTime.time.toDateString("yyyy-MM-dd HH:mm:ss"))
                put("platform", "1")
                put("systemPlatform", "1")
                put("version", version)
                put("versionCode", versionCode.toString())
                // A null userId and any null field of buriedData are left out instead of being
                // sent empty.
                if (null != userId) put("userId", userId)
                buriedData.phoneModel?.let { put("phoneModel", it) }
                buriedData.phoneSystem?.let { put("phoneSystem", it) }
                buriedData.deviceType?.let { put("deviceType", it) }
                buriedData.isLogin?.let { put("isLogin", it) }
                buriedData.phoneLocation?.let { put("phoneLocation", it) }
                buriedData.deviceId?.let { put("deviceId", it) }
                buriedData.branchCode?.let { put("branchCode", it) }
                buriedData.measureTime?.let {
                    put("measureTime", it.time.toDateString("yyyy-MM-dd HH:mm:ss"))
                }
                buriedData.measureLength?.let { put("measureLength", it) }
            }
            api?.run {
                return@withContext executeResponse(setBuried(map))
            }
            return@withContext null
        }
    }

    /**
     * eventType is passed through as a whole array; the result is non-null, with no api check
     * here.
     */
    suspend fun setBuriedNew(
        userId: String, phoneId: String, requestTime: Date, version: String,
        versionCode: Int, buriedData: BuriedData, eventType: IntArray
    ): Response<String> {
        return withContext(Dispatchers.IO) {
            setBuriedNewInner(
                eventType,
                this@Repository,
                userId,
                phoneId,
                requestTime,
                buriedData,
                version,
                versionCode
            )
        }
    }
}
