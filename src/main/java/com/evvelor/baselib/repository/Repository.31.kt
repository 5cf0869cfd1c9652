package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ecgai.AiAnalysis
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.SyncRes
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.EcgData
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository(private val api: CommonService? = null) : BaseRepository() {
    suspend fun getEcgList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<EcgData>?>? {
        return withContext(Dispatchers.IO) {
            // With no service, this returns null without making a request. Every method here does
            // the same.
            api ?: return@withContext null
            // A TreeMap orders parameters by key, so insertion order here has no effect on the
            // order sent.
            val params = TreeMap<String, Any?>().apply {
                put("current", current)
                put("size", pageSize)
                put("userId", userId)
                put("asyncTime", asyncTime)
            }
            api.getEcgList(params).executeResponse()
        }
    }

    suspend fun deleteEcgData(
        id: Long
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, String>().apply {
                put("id", id.toString())
            }
            api.deleteEcgData(params).executeResponse()
        }
    }

    suspend fun deleteEcgDatas(
        userId: String, idList: List<Int>
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, Any>().apply {
                put("userId", userId)
                put("idList", idList)
            }
            api.deleteEcgDatas(params).executeResponse()
        }
    }

    suspend fun aiAnalyse(
        userId: String, id: String, memberId: String
    ): RetrofitRes<String>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val language = TimeUtils.getLocale().language
            val country = TimeUtils.getLocale().country
            val params = TreeMap<String, String>().apply {
                put("id", id)
                // Only the listed languages get a region tag, and the region is fixed per
                // language. For example, a pt_BR device still sends "pt-PT". Chinese is the only
                // case that checks the country: TW gives "zh-TW" and any other country gives
                // "zh-CN". Every other language falls back to "en-US".
                put("language", when (language) {
                    "fr" -> "fr-FR"
                    "de" -> "de-DE"
                    "es" -> "es-ES"
                    "it" -> "it-IT"
                    "pt" -> "pt-PT"
                    "ja" -> "ja-JP"
                    "zh" -> if (country == "TW") "zh-TW" else "zh-CN"
                    "nl" -> "nl-NL"
                    "ro" -> "ro-RO"
                    "hu" -> "hu-HU"
                    "cs" -> "cs-CZ"
                    else -> "en-US"
                })
                put("memberId", memberId)
                put("userId", userId)
                // This sends the bare language code ("pt" in the example above), not the mapped
                // tag.
                put("expireLanguage", language)
            }
            // The raw RetrofitRes is returned without executeResponse(), so callers receive the
            // unwrapped result, unlike the other calls.
            api.aiAnalyse(params)
        }
    }

    suspend fun queryEcgDataStatusList(
        ids: LongArray
    ): Response<List<AiAnalysis>?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, LongArray>().apply {
                put("idList", ids)
            }
            api.queryEcgDataStatusList(params).executeResponse()
        }
    }

    suspend fun remarkEcg(
        id: Long, remark: String
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, Any>().apply {
                put("id", id)
                put("remark", remark)
            }
            api.remarkEcg(params).executeResponse()
        }
    }

    suspend fun assignedMemberForData(
        id: Long, memberId: String, member: String, remark: String = ""
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, String>().apply {
                put("id", id.toString())
                put("memberId", memberId)
                put("member", member)
                put("remark", remark)
            }
            api.assignedMemberForData(params).executeResponse()
        }
    }
}
