/*
 * Builds the parameters for the extend-user, ECG, AI analysis and blood-pressure requests. Most
 * builders return a TreeMap<String, String>, so keys iterate in sorted order whatever order they
 * were put in, and numbers and nullable values are turned into strings first. The ECG upload, ECG
 * text upload and blood-pressure upload instead build a multipart form RequestBody and attach any
 * files as octet-stream parts. No function keeps state, so they can be called in any order.
 */
package com.evvelor.baselib.net

import android.content.res.Resources
import android.os.Build
import com.evvelor.baselib.utils.BaseUtils
import java.io.File
import java.util.Locale
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RequestParamBuilder {

    /**
     * Nullable aiDefault and avatar become empty strings, so those keys are always present. The id
     * key is added only when id is neither null nor empty. For example, id = "" gives a map with
     * eight keys and no "id".
     */
    fun buildCreateOrUpdateExtendMap(userId: String, name: String, gender: String, dateBirth: String, height: String, weight: String, aiDefault: Int?, avatar: String?, id: String?): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId", userId)
            put("name", name)
            put("gender", gender)
            put("dateBirth", dateBirth)
            put("height", height)
            put("weight", weight)
            put("aiDefault", aiDefault?.toString() ?: "")
            put("avatar", avatar ?: "")

            if (!id.isNullOrEmpty()) {
                put("id", id)
            }
        }
    }
    /**
     * Unlike the builder above, every key is always present, including isHostUser. Omitted text
     * fields default to empty strings and omitted numbers to "0"; for example, leaving out
     * aiDefault puts "0".
     */
    fun buildCreateExtendByLocalInfoMap(
        userId: String,
        name: String,
        gender: String = "",
        dateBirth: String = "",
        height: String = "",
        weight: String = "",
        aiDefault: Int = 0,
        avatar: String = "",
        isHostUser: Int = 0
    ): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId",userId)
            put("name", name)             // 名字
            put("gender", gender)            // 性别
            put("dateBirth", dateBirth)         // 出生日期
            put("height", height)           // 身高
            put("weight", weight)             // 体重
            put("aiDefault", aiDefault.toString())         // AI模型标识
            put("avatar", avatar)             // 头像
            put("isHostUser", isHostUser.toString())        // 是否是主账号
        }
    }
    fun builderDeleteExtendMap(userId: String, usersExtendId: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId", userId)
            put("usersExtendId", usersExtendId)
        }
    }

    /**
     * With the defaults, pageIndex is sent as "1" and pageSize as "100".
     */
    fun builderGetExtendMap(userId: String, pageIndex: Int = 1, pageSize: Int = 100): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId", userId)
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
        }
    }

    fun buildDeleteEcgDataMap(id: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("id", id)
        }
    }

    fun buildUploadEcgParamMap(
        userId: String,
        deviceSn: String,
        heartRate: String,
        measureTime: String,
        measureDuration: Int,
        member: String,
        memberId: String,
        remark: String,
        fileId: String,
        deviceType: Int,
        datFile: File,
        txtFile: File
    ): RequestBody {
        // The two file parts are added before the text fields, so they come first in the multipart
        // body. Each file part uses the file's own name as its filename. measureDuration and
        // deviceType are sent as decimal strings.
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            //begin of params
            addFormDataPart("ecgFile", datFile.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), datFile))
            addFormDataPart("txtFile", txtFile.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), txtFile))

            addFormDataPart("userId", userId)
            addFormDataPart("deviceSn", deviceSn)
            addFormDataPart("heartRate", heartRate)
            addFormDataPart("measureTime", measureTime)
            addFormDataPart("measureDuration", measureDuration.toString())
            addFormDataPart("member", member)
            addFormDataPart("memberId", memberId)
            addFormDataPart("remark", remark)
            addFormDataPart("fileId", fileId)
            addFormDataPart("deviceType", deviceType.toString())

            //end of params
        }.build()
        return requestBody
    }

    fun buildAssignedMemberMap(id: String, memberId: String, member: String, remark: String = ""): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("id", id)
            put("memberId", memberId)
            put("member", member)
            put("remark", remark)
        }
    }

    fun buildAiAnalysisRequestMap(id: String, memberId: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            // Configuration.locales exists only from API 24 (N), so older devices fall back to the
            // JVM default locale. Only the first locale in the list is used.
            val language = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0].language
            } else {
                Locale.getDefault().language
            }
            // Only Chinese maps to "zh-CN". Any other language, for example "fr", is sent as
            // "en-US".
            val targetLanguage = if (language == "zh") "zh-CN" else "en-US"
            put("id", id)
            put("language", targetLanguage)
            put("memberId", memberId)
            // The userId is read from BaseUtils rather than passed in as a parameter, unlike the
            // other builders.
            put("userId", BaseUtils.getUserId())
        }
    }

    fun buildGetAiResultRequestMap(id: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("id", id)
        }
    }

    fun buildQueryDeletedEcgListRequestMap(userId: String, deviceType: Int, deviceSn: String, pageNum: Int, pageSize: Int): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId", userId)
            put("deviceSn", deviceSn)
            put("deviceType", deviceType.toString())
            put("pageNum", pageNum.toString())
            put("pageSize", pageSize.toString())
        }
    }

    /**
     * Builds a two-part form: the id text field, followed by the text file as an octet-stream part
     * named after the file.
     */
    fun uploadEcgTxt(id: String, txtFile: File): RequestBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("id", id)
            .addFormDataPart("txtFile", txtFile.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), txtFile))
            .build()
    }

    /**
     * This is the only builder whose map value is an IntArray. The array is stored by reference,
     * so later changes to ids also show in the map.
     */
    fun buildEcgDataStatusList(ids: IntArray): TreeMap<String, IntArray> {
        return TreeMap<String, IntArray>().apply {
            put("idList", ids)
        }
    }

    fun deleteUser(userId: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("userId", userId)
        }
    }

    //region 血压血氧
    fun buildUploadBpParamMap(
        userId: String,
        deviceSn: String,
        dataType: Int = 1,
        dia: Int,
        sys: Int,
        fileId: String,
        map: Int,
        pulseRate: Int,
        measureTime: String,
        member: String,
        memberId: String,
        remark: String,
        deviceType: Int = 2
    ): RequestBody {
        // dataType defaults to 1 and deviceType to 2. Every numeric reading is sent as a decimal
        // string, and unlike the ECG upload no file part is attached.
        val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {

            addFormDataPart("userId", userId)
            addFormDataPart("deviceSn", deviceSn)
            addFormDataPart("dataType", dataType.toString())
            addFormDataPart("dia", dia.toString())
            addFormDataPart("sys", sys.toString())
            addFormDataPart("fileId", fileId)
            addFormDataPart("map", map.toString())
            addFormDataPart("pulseRate", pulseRate.toString())
            addFormDataPart("measureTime", measureTime)
            addFormDataPart("member", member)
            addFormDataPart("memberId", memberId)
            addFormDataPart("remark", remark)
            addFormDataPart("deviceType", deviceType.toString())

        }.build()
        return requestBody
    }

    fun buildAssignedRemarkMap(id: String, remark: String): TreeMap<String, String> {
        return TreeMap<String, String>().apply {
            put("id", id)
            put("remark", remark)
        }
    }
//endregion

}
