package com.evvelor.baselib.net

import com.evvelor.baselib.data.BeBpResultUM
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The Call-based requests of the member and AI screens. Each takes the header built by
 * RetrofitManager.header (or fileHeader for multipart bodies) and runs through the retrofit DSL.
 */
@JvmSuppressWildcards
interface ApiService {

    /* ----------------------< members >----------------------*/

    @POST("v1/member/createExtend")
    fun createMemberExtend(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<RealmUserListDto>>

    @POST("v1/member/updateExtend")
    fun updateMemberExtend(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<RealmUserListDto>>

    @FormUrlEncoded
    @POST("v1/member/getExtend")
    fun getMemberExtend(@HeaderMap header: Map<String, String>, @FieldMap map: Map<String, String>): Call<RetrofitRes<List<RealmUserListDto>>>

    @FormUrlEncoded
    @POST("v1/member/deleteUserExtend")
    fun deleteMemberExtend(@HeaderMap header: Map<String, String>, @FieldMap map: Map<String, String>): Call<RetrofitRes<String>>

    @FormUrlEncoded
    @POST("deleteUser")
    fun deleteUser(@HeaderMap header: Map<String, String>, @FieldMap map: Map<String, String>): Call<RetrofitRes<String>>

    /* ----------------------< ecg >----------------------*/

    @POST("v1/ecg/data/upload/new")
    fun uploadEcg(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<RetrofitRes<EcgRecordItemUM>>

    @POST("v1/ecg/data/txt/upload")
    fun uploadEcgTxt(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<RetrofitRes<String>>

    @POST("v1/compatibleEcg/delete")
    fun deleteEcgData(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<String>>

    @POST("v1/ecg/data/update")
    fun assignedMemberForData(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<String>>

    @POST("v1/ecg/data/ai/analyse")
    fun aiAnalyse(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<String>>

    @POST("v1/ecg/data/ai/result")
    fun getEcgAiResult(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<RealmAnalysisResults>>

    @POST("v1/ecg/data/getEcgDataStatusList")
    fun queryEcgDataStatusList(@HeaderMap header: Map<String, String>, @Body map: Map<String, IntArray>): Call<RetrofitRes<List<RealmAnalysisResults>>>

    @POST("v1/ecg/data/deleted/list")
    fun queryDeletedEcgList(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<List<EcgRecordItemUM>>>

    /* ----------------------< blood pressure >----------------------*/

    @POST("v1/compatibleBlood/upload")
    fun uploadBpData(@HeaderMap header: Map<String, String>, @Body body: RequestBody): Call<RetrofitRes<BeBpResultUM>>

    @POST("v1/compatibleBlood/delete")
    fun deleteBloodData(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<String>>

    @POST("v1/compatibleBlood/data/update")
    fun assignedMemberForBpData(@HeaderMap header: Map<String, String>, @Body map: Map<String, String>): Call<RetrofitRes<String>>
}
