/*
 * Declares the Retrofit endpoint table the app uses to reach its backend: each member is a suspend
 * function that Retrofit turns into an HTTP POST, built from a JSON body map, a RetrofitAsk
 * wrapper, a raw RequestBody, query parameters or a path segment. Each reply is decoded into a
 * RetrofitRes wrapper around the expected payload, except the two device-download calls, which
 * decode straight into their own types. Health records of each kind follow the same cycle: upload,
 * an async listing that returns a SyncRes page, remark, distribution, star flag, and single or
 * batch delete. The interface holds no state, so any order between calls is left to the callers.
 */
package com.evvelor.baselib.net

import com.welsanex.utilpro.data.output.SleepResult
import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.data.AppVersion
import com.evvelor.baselib.data.ad.AdInfo
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.data.bloodOxy.PopupData
import com.evvelor.baselib.data.bloodOxy.SleepOldData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.baselib.data.bp.BeBpResultUM
import com.evvelor.baselib.data.device.DeviceData
import com.evvelor.baselib.data.device.DeviceDetail
import com.evvelor.baselib.data.device.DeviceInfoRes
import com.evvelor.baselib.data.ecgai.AiAnalysis
import com.evvelor.baselib.data.ecgai.EcgUploadRes
import com.evvelor.baselib.data.health.CalenderProgress
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.data.remote.AllLinkerInfoRes
import com.evvelor.baselib.data.remote.LinkerAcceptShareCodeRes
import com.evvelor.baselib.data.remote.LinkerBindStateRes
import com.evvelor.baselib.data.remote.LinkerCreatedRes
import com.evvelor.baselib.data.remote.LinkerShareCodeRes
import com.evvelor.baselib.data.remote.SharedLinkerInfoRes
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.data.upgrade.UpgradeInfo
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.data.user.DeviceSnStatus
import com.evvelor.baselib.data.user.LoginUser
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.data.user.NpsDto
import com.evvelor.baselib.data.ventilator.VentilatorChartRes
import com.evvelor.baselib.data.ventilator.VentilatorConsumablesInfo
import com.evvelor.baselib.data.ventilator.VentilatorSettingData
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.TaskData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.config.DevicePersonalConfigDto
import com.jalrelia.db.user.bean.RealmUserListDto

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit supplies the implementation through Retrofit.create. Because every function is suspend,
 * each call must run in a coroutine and suspends until the reply is decoded; a non-2xx status
 * surfaces as an HttpException and a network failure as an IOException, not as a value.
 */
interface CommonService {

    /* ----------------------< scale >----------------------*/

    @POST("v1/scale/data/upload")
    suspend fun uploadBodFatData(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<BodyFatData>

    /**
     * Unlike the upload above, which sends a loose map, the batch update wraps the BodyFat list in
     * RetrofitAsk. The converter serialises that wrapper's fields as the JSON body, and the
     * payload comes back as a String.
     */
    @POST("v1/scale/batch/data/update")
    suspend fun updateBodyFat(@Body json: RetrofitAsk<List<BodyFat>>): RetrofitRes<String>

    @JvmSuppressWildcards
    @POST("v1/scale/star/flag")
    suspend fun bfStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /**
     * The single delete uses a string-only body map. The batch delete below takes Any values, so
     * numbers or collections can go into the same body.
     */
    @POST("v1/scale/data/delete")
    suspend fun deleteBodyFat(@Body json: Map<String, String>): RetrofitRes<Any>

    @POST("v1/scale/batch/delete")
    suspend fun deleteBodyFats(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * Listings under data/async return a SyncRes page of records. The paging or time-window keys
     * come from the caller's map, so this interface does not fix their names.
     */
    @POST("v1/scale/data/async")
    suspend fun getBodyFatList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<BodyFat>>

    /* ----------------------< ecg >----------------------*/

    @JvmSuppressWildcards
    @POST("v1/ecg/data/upload/senior")
    suspend fun uploadEcgSenior(@Body params: Map<String, Any?>): RetrofitRes<EcgUploadRes>

    /**
     * There are two ECG upload routes. The senior route above allows null map values and returns
     * an EcgUploadRes; this one requires non-null values and returns a bare Int.
     */
    @JvmSuppressWildcards
    @POST("v1/ecg/data/upload/new")
    suspend fun uploadEcg(@Body params: Map<String, Any>): RetrofitRes<Int>

    @POST("v1/ecg/update/remark")
    suspend fun remarkEcg(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * Distribution endpoints exist for most data kinds and take the same loose map shape as
     * remark; only the path segment differs.
     */
    @POST("v1/ecg/distribution")
    suspend fun distributionEcg(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/ecg/star/flag")
    suspend fun ecgStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    @POST("v1/ecg/batch/delete")
    suspend fun deleteEcgDatas(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * The single ECG delete goes through the compatibleEcg prefix rather than the ecg prefix used
     * by the batch delete above. It also passes its keys in a string map body instead of an id
     * query.
     */
    @POST("v1/compatibleEcg/delete")
    suspend fun deleteEcgData(@Body json: Map<String, String>): RetrofitRes<Any>

    /**
     * Map values may be null here. Whether a null entry is written into the JSON or dropped
     * depends on how the body converter is configured.
     */
    @POST("v1/ecg/data/async")
    suspend fun getEcgList(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<EcgData>>

    /**
     * Updating an ECG heart rate returns an Int payload rather than the changed record.
     */
    @JvmSuppressWildcards
    @POST("v1/ecg/update/heart/rate")
    suspend fun updateEcgHr(@Body json: Map<String, Any>): RetrofitRes<Int>

    /**
     * Retrofit passes a raw RequestBody through untouched. The caller therefore picks the media
     * type and encodes the text file itself, and no converter runs.
     */
    @POST("v1/ecg/data/txt/upload")
    suspend fun uploadEcgTxt(@Body body: RequestBody): RetrofitRes<String>

    /**
     * The nullable String payload tells Kotlin callers that a successful reply may carry no data
     * field.
     */
    @POST("v1/ecg/data/update")
    suspend fun assignedMemberForData(@Body json: Map<String, String>): RetrofitRes<String?>




    /* ----------------------< ai ecg >----------------------*/

    @POST("v1/ecg/data/ai/analyse")
    suspend fun aiAnalyse(@Body json: Map<String, String>): RetrofitRes<String>

    /* ----------------------< heartrate >----------------------*/

    @POST("v1/heartRate/upload")
    suspend fun uploadHeartRate(@Body json: RetrofitAsk<List<HrData>>): RetrofitRes<List<HrData>>

    /**
     * Heart-rate remark, distribution, star and batch delete mirror the ECG calls; only the path
     * prefix changes.
     */
    @POST("v1/heartRate/update/remark")
    suspend fun remarkHeartRate(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("v1/heartRate/distribution")
    suspend fun distributionHeartRate(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/heartRate/star/flag")
    suspend fun hrStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    @POST("v1/heartRate/batch/delete")
    suspend fun deleteHeartRates(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * The single heart-rate delete carries the id only as a query parameter and has no JSON body.
     * For id 42 the URL ends in v1/heartRate/delete?id=42.
     */
    @POST("v1/heartRate/delete")
    suspend fun deleteHeartRate(@Query("id") id: String): RetrofitRes<Any>

    /**
     * The record type here is HrData, the same class that uploadHeartRate sends and receives, so
     * synced and uploaded rows share one shape.
     */
    @POST("v1/heartRate/data/async")
    suspend fun getHeartRateList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<HrData>>

    /* ----------------------< bloodOxygen >----------------------*/

    // oxy
    @POST("v1/oxygen/upload")
    suspend fun uploadOxygenData(@Body body: RequestBody): RetrofitRes<List<BloodOxyData>>

    /**
     * Oxygen uploads above go out as a prebuilt RequestBody and return the stored BloodOxyData
     * list. Remark then uses the same loose map pattern as the other data kinds.
     */
    @POST("v1/oxygen/update/remark")
    suspend fun remarkOxygenData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * Sets the sleep-check status of oxygen records through a separate update path. The status
     * keys come from the caller's map.
     */
    @POST("v1/oxygen/update/sleep/check/status")
    suspend fun updateOxygenData(@Body params: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("v1/oxygen/distribution")
    suspend fun distributionOxygenData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/oxygen/star/flag")
    suspend fun boStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    @POST("v1/oxygen/batch/delete")
    suspend fun deleteOxygenDatas(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * Like heart rate, the single oxygen delete sends the id in the query string, for example
     * v1/oxygen/delete?id=42.
     */
    @POST("v1/oxygen/delete")
    suspend fun deleteOxygenData(@Query("id") id: String): RetrofitRes<Any>

    @POST("v1/oxygen/data/async")
    suspend fun getOxygenDataList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<BloodOxyData>>


    /* ----------------------< monitor data >----------------------*/

    @POST("monitor/data/upload")
    suspend fun uploadMonitorData(@Body json: RetrofitAsk<List<BbClipData>>): RetrofitRes<List<BbClipData>>

    /**
     * Monitor routes lack the v1 prefix used by most data kinds, so they resolve directly under
     * the base URL's path.
     */
    @POST("monitor/data/update/remark")
    suspend fun remarkMonitor(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("monitor/data/distribution")
    suspend fun distributionMonitor(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("monitor/data/batch/delete")
    suspend fun deleteMonitorDatas(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * This section's listing returns BbClipData pages, the same type that uploadMonitorData echoes
     * back. No star or single-delete route is declared for monitor data.
     */
    @POST("monitor/data/async")
    suspend fun getMonitorList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<BbClipData>>


    /* ----------------------< blood >----------------------*/

    @POST("v1/compatibleBlood/upload")
    suspend fun uploadBpData(@Body body: RequestBody): RetrofitRes<BeBpResultUM>

    /**
     * Blood-pressure upload and single delete go through compatibleBlood, while remark,
     * distribution, batch delete, listing and star use the blood prefix.
     */
    @POST("v1/blood/update/remark")
    suspend fun remarkBpData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("v1/blood/distribution")
    suspend fun distributionBpData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * This batch delete accepts null map values, unlike the ECG and heart-rate batch deletes,
     * which require non-null values.
     */
    @POST("v1/blood/batch/delete")
    suspend fun deleteBpDatas(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    /**
     * The single blood-pressure delete uses a string body map rather than the id query used for
     * heart rate and oxygen.
     */
    @POST("v1/compatibleBlood/delete")
    suspend fun deleteBpData(@Body json: Map<String, String>): RetrofitRes<Any>

    @POST("v1/blood/data/async")
    suspend fun getBpDataList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<BpData>>

    @JvmSuppressWildcards
    @POST("v1/blood/star/flag")
    suspend fun bpStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /* ----------------------< temperature >----------------------*/

    @POST("v1/temperature/data/upload")
    suspend fun uploadTemperatureData(@Body json: RetrofitAsk<List<TempData>>): RetrofitRes<List<TempData>>

    /**
     * Temperature remark and deletes follow the heart-rate shape. The single delete below inserts
     * data/ before delete in its path.
     */
    @POST("v1/temperature/update/remark")
    suspend fun remarkTemperatureData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("v1/temperature/batch/delete")
    suspend fun deleteTemperatureDatas(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * The id is sent as a query, for example v1/temperature/data/delete?id=7.
     */
    @POST("v1/temperature/data/delete")
    suspend fun deleteTemperatureData(@Query("id") id: String): RetrofitRes<Any>

    @POST("v1/temperature/data/async")
    suspend fun getTemperatureDataList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<TempData>>

    @POST("v1/temperature/distribution")
    suspend fun distributionTemperatureData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/temperature/star/flag")
    suspend fun tempStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /* ----------------------< blood sugar >----------------------*/

    @POST("v1/bloodSugar/data/upload")
    suspend fun uploadBloodSugarData(@Body json: RetrofitAsk<List<BloodSugarData>>): RetrofitRes<List<BloodSugarData>>

    /**
     * Blood-sugar batch delete, distribution, listing and remark all allow null map values; only
     * the star flag below requires non-null ones.
     */
    @POST("v1/bloodSugar/batch/delete")
    suspend fun deleteBloodSugarDatas(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    @POST("v1/bloodSugar/delete")
    suspend fun deleteBloodSugarData(@Query("id") id: String): RetrofitRes<Any>

    @POST("v1/bloodSugar/distribution")
    suspend fun distributionBloodSugarData(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    @POST("v1/bloodSugar/data/async")
    suspend fun getBloodSugarDataList(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<BloodSugarData>>

    @POST("v1/bloodSugar/update/remark")
    suspend fun remarkBloodSugarData(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/bloodSugar/star/flag")
    suspend fun glucoseStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /* ----------------------< blood lipids >----------------------*/

    @POST("v1/bloodFat/data/upload")
    suspend fun uploadBloodLipidsData(@Body json: RetrofitAsk<List<BloodLipidsData>>): RetrofitRes<List<BloodLipidsData>>

    /**
     * Blood-lipid records live under the bloodFat prefix, while body-fat scale readings live under
     * scale. The two use different record classes, BloodLipidsData and BodyFat.
     */
    @POST("v1/bloodFat/batch/delete")
    suspend fun deleteBloodLipidsDatas(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    @POST("v1/bloodFat/delete")
    suspend fun deleteBloodLipidsData(@Query("id") id: String): RetrofitRes<Any>

    @POST("v1/bloodFat/distribution")
    suspend fun distributionBloodLipidsData(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    /**
     * The listing returns SyncRes pages of BloodLipidsData, and its map may hold null values,
     * matching the other blood-lipid body calls except the star flag.
     */
    @POST("v1/bloodFat/data/async")
    suspend fun getBloodLipidsDataList(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<BloodLipidsData>>

    @POST("v1/bloodFat/update/remark")
    suspend fun remarkBloodLipidsData(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/bloodFat/star/flag")
    suspend fun lipidsStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /* ----------------------< baby tone >----------------------*/

    @POST("v1/fetalHeart/upload")
    suspend fun uploadFetalHeartData(@Body json: RetrofitAsk<List<BabyToneData>>): RetrofitRes<List<BabyToneData>>

    /**
     * Fetal-heart maps require non-null values throughout, unlike the blood-sugar and blood-lipid
     * sets.
     */
    @POST("v1/fetalHeart/batch/delete")
    suspend fun deleteFetalHearts(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * The single fetal-heart delete sends only an id query, for example v1/fetalHeart/delete?id=3.
     */
    @POST("v1/fetalHeart/delete")
    suspend fun deleteFetalHeartData(@Query("id") id: String): RetrofitRes<Any>

    @POST("v1/fetalHeart/distribution")
    suspend fun distributionFetalHeart(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("v1/fetalHeart/data/async")
    suspend fun getFetalHeartDataList(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<BabyToneData>>

    @POST("v1/fetalHeart/update/remark")
    suspend fun remarkFetalHeartData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("v1/fetalHeart/star/flag")
    suspend fun fhrStar(@Body json: Map<String, Any>): RetrofitRes<Any>

    /* ----------------------< user data >----------------------*/

    @POST("v1/member/createExtend")
    suspend fun createMemberExtend(@Body json: Map<String, String>): RetrofitRes<RealmUserListDto>

    /**
     * Reads member extensions through query parameters rather than a body. Each map entry becomes
     * one query pair, so a map holding userId=7 yields ?userId=7 on the POST URL.
     */
    @POST("v1/member/getExtend")
    suspend fun getMemberExtend(@QueryMap map: Map<String, String>): RetrofitRes<List<RealmUserListDto>>

    /**
     * Updating returns the stored RealmUserListDto, as creation above does, so the caller can
     * replace its local copy with the server's version.
     */
    @POST("v1/member/updateExtend")
    suspend fun updateMemberExtend(@Body json: Map<String, String>): RetrofitRes<RealmUserListDto>

    @POST("v1/member/deleteUserExtend")
    suspend fun deleteMemberExtend(@QueryMap map: Map<String, String>): RetrofitRes<String>

    /* ----------------------< device >----------------------*/

    @POST("v2/device/delete")
    suspend fun delDevice(@Body json: Map<String, String>): RetrofitRes<String>
    /**
     * Binding, deletion and update of devices use the v2 prefix, while the rest of the file mostly
     * uses v1 or no version.
     */
    @POST("v2/device/binding")
    suspend fun bindDevice(@Body json: Map<String, String>): RetrofitRes<String>

    @POST("v2/device/update")
    suspend fun updateBoundDevice(@Body json: Map<String, String>): RetrofitRes<String>

    /**
     * Despite being a query, the bound-device list is sent as a JSON body and returns a list of
     * DeviceInfoRes.
     */
    @POST("v2/device/binding/query/list")
    suspend fun getBoundDeviceList(@Body json: Map<String, String>): RetrofitRes<List<DeviceInfoRes>>

    /**
     * The reply is a single Long for the device's bound user. The map may mix strings and numbers
     * because wildcards are suppressed.
     */
    @JvmSuppressWildcards
    @POST("v2/device/get/single/bind/user")
    suspend fun queryDeviceBindInfo(@Body json: Map<String, Any>): RetrofitRes<Long>

    /**
     * The request carries a url_name header with the value link. Its reply is decoded directly
     * into DeviceData without the RetrofitRes wrapper, so any failure flag must come from the HTTP
     * status or from DeviceData's own fields.
     */
    @Headers("url_name:link")
    @POST("oxiupload/device/byuser")
    suspend fun downloadDeviceInfo(): DeviceData

    /**
     * Retrofit URL-encodes deviceId into the {deviceId} segment; for AB12 the path becomes
     * oxiupload/device/query/AB12. This call is also tagged url_name: link and is decoded without
     * the wrapper.
     */
    @Headers("url_name:link")
    @POST("oxiupload/device/query/{deviceId}")
    suspend fun downloadDeviceDetail(@Path("deviceId") deviceId: String): DeviceDetail

    /* ----------------------< upgrade >----------------------*/
    @POST("v1version/upgrade?platform=1")
    suspend fun getUpgrade(): RetrofitRes<UpgradeInfo>
    /**
     * Unlike getUpgrade, whose platform=1 is fixed inside the relative URL, this call takes its
     * parameters in the body and returns AppVersion.
     */
    @POST("v1/version/upgrade/new")
    suspend fun getAppVersion(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<AppVersion>
    /**
     * A leading slash makes Retrofit resolve the path from the host root and discard any path
     * segment in the base URL; the relative paths elsewhere keep that segment. Wildcards are
     * suppressed on both the function and the type argument here.
     */
    @JvmSuppressWildcards
    @POST("/firmware/upgrade/get")
    suspend fun checkFirmwareUpgrade(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<FirmwareUpgradeInfo>

    /* ----------------------< user >----------------------*/

    @Headers("url_name:login")
    @POST("app/register/new")
    suspend fun register(@Body json: Map<String, String>): RetrofitRes<String>

    /**
     * Login shares the url_name: login header with register and forgotPassword. Its body map
     * accepts null values and the reply is a LoginUser.
     */
    @Headers("url_name:login")
    @POST("login/new")
    suspend fun login(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<LoginUser>

    /**
     * Root-relative like the firmware check, this call sends every entry of queryMap as a URL
     * query pair and no body.
     */
    @POST("/data/buried")
    suspend fun setBuried(@QueryMap queryMap: Map<String, String>): RetrofitRes<String>

    /**
     * This newer variant sends a caller-built RequestBody, so the encoding and media type are
     * chosen outside this interface.
     */
    @POST("/data/buried/new")
    suspend fun setBuriedNew(@Body body: RequestBody): RetrofitRes<String>


    /**
     * The account-deletion path is root-relative and takes its keys only from the query map.
     */
    @POST("/deleteUser")
    suspend fun deleteUser(@QueryMap queryMap: Map<String, String>): RetrofitRes<String>

    /**
     * The login header is sent here too; the query map holds the reset parameters, and the payload
     * type is Any? because the reply's data is not used in a typed way.
     */
    @Headers("url_name:login")
    @POST("send/reset/password/url")
    suspend fun forgotPassword(@QueryMap params: Map<String, String>): RetrofitRes<Any?>

    /* ----------------------< web >----------------------*/
    @JvmSuppressWildcards
    @POST("data/show/scan/code")
    suspend fun webLogin(@Body json: Map<String, Any>): RetrofitRes<Any?>

    /* ----------------------< ad >----------------------*/
    @POST("popup/get")
    suspend fun checkAd(): RetrofitRes<AdInfo>

    /* ----------------------< deep analyse >----------------------*/

    @JvmSuppressWildcards
    @POST("deep/analysis/get/introduce")
    suspend fun getDeepAnalysisLink(): RetrofitRes<DeepAnalysis>


    /* ----------------------< 修改授权 >----------------------*/

    @JvmSuppressWildcards
    @POST("platform/user/granted/cancel/granted")
    suspend fun cancelDataAuth(@Body json: Map<String, Any>): RetrofitRes<String>

    /**
     * Cancelling and modifying data grants share the platform/user/granted prefix and both return
     * a String payload.
     */
    @JvmSuppressWildcards
    @POST("platform/user/granted/modify/data/granted")
    suspend fun changeDataAuth(@Body json: Map<String, Any>): RetrofitRes<String>

    /* ----------------------< sleep >----------------------*/

    @POST("v1/otoring/data/download")
    suspend fun downloadSleepData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<SleepOldData>>

    /**
     * The token and any related keys go in a non-null map body; the payload is Any? because no
     * structured data is expected back.
     */
    @JvmSuppressWildcards
    @POST("fire/base/create/token")
    suspend fun setFcmToken(@Body json: Map<String, Any>): RetrofitRes<Any?>

    /**
     * The body map sends the user's file information, and the reply payload is untyped.
     */
    @JvmSuppressWildcards
    @POST("host/information/upload")
    suspend fun uploadUserFile(@Body json: Map<String, Any>): RetrofitRes<Any?>

    /**
     * Calls tagged url_name: node perform node lookups. This one is keyed by a country query value
     * and returns NodeInfo.
     */
    @Headers("url_name:node")
    @POST("node/country/node/get")
    suspend fun getRegionNodeInfo(@Query("country") country: String): RetrofitRes<NodeInfo>

    /**
     * This lookup uses the same node header but is keyed by email, so one account can be resolved
     * to its node before login.
     */
    @Headers("url_name:node")
    @POST("node/user/node/get")
    suspend fun getEmailNodeInfo(@Query("email") email: String): RetrofitRes<NodeInfo>

    /* ----------------------< 其他APP授权 >----------------------*/


    @POST("platform/authorize/list")
    suspend fun getOtherApp(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<SyncRes<AppData?>?>

    /**
     * Revocation takes the same loose body shape as the listing above, whose payload is a nullable
     * SyncRes of nullable AppData entries.
     */
    @POST("platform/authorize/cancel")
    suspend fun revokeApp(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any?>

    /**
     * Suggestions allow null map values, so optional fields can be passed without filtering them
     * out first.
     */
    @JvmSuppressWildcards
    @POST("v1/suggestion/problem/suggestion/new")
    suspend fun sendSuggestion(@Body json: Map<String, Any?>): RetrofitRes<String>

    /**
     * Wi-Fi details go as a string-only map; a success may carry no data, which is why the payload
     * is String?.
     */
    @POST("v1/internet/upload")
    suspend fun uploadWifiInfo(@Body body: Map<String, String>): RetrofitRes<String?>

    /**
     * A raw RequestBody lets the caller send multipart or other encoded file content. The reply is
     * a list of string maps.
     */
    @POST("v1/file/fileUpload")
    suspend fun fileUpload(@Body body: RequestBody): RetrofitRes<List<Map<String, String>>>

    @JvmSuppressWildcards
    @POST("platform/user/auth/authorize")
    suspend fun agreeAuthOrg(@Body json: Map<String, Any>): RetrofitRes<String>

    /**
     * Returns a Boolean payload saying whether the organisation named in the map is already
     * authorised.
     */
    @JvmSuppressWildcards
    @POST("platform/user/auth/is/auth")
    suspend fun isAuthOrg(@Body json: Map<String, Any>): RetrofitRes<Boolean>

    /**
     * Takes no parameters, so the request identifies the user only through whatever the client
     * adds outside this interface.
     */
    @JvmSuppressWildcards
    @POST("platform/user/granted/list/org")
    suspend fun getAuthorizeOrganization(): RetrofitRes<List<AuthorizeOrganization>>

    /**
     * The body map carries the sleep input and the reply decodes into SleepResult, a type from a
     * separate package.
     */
    @JvmSuppressWildcards
    @POST("sleep/data/analysis")
    suspend fun sleepAnalysis(@Body json: Map<String, Any>): RetrofitRes<SleepResult>

    @JvmSuppressWildcards
    @POST("sleep/data/suggest")
    suspend fun submitSleepFeedback(@Body json: Map<String, Any>): RetrofitRes<String?>

    /**
     * Sleep tags are updated through sleep/data/tag and removed through sleep/data/tag/delete,
     * both with loose body maps.
     */
    @POST("sleep/data/tag")
    suspend fun updateSleepTags(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any?>

    /**
     * Sleep uploads use the RetrofitAsk wrapper like the other list uploads and return the stored
     * SleepData rows.
     */
    @POST("sleep/data/upload")
    suspend fun uploadSleepData(@Body json: RetrofitAsk<List<SleepData>>): RetrofitRes<List<SleepData>>

    @POST("sleep/data/batch/delete")
    suspend fun deleteSleepDatas(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @POST("sleep/data/tag/delete")
    suspend fun deleteSleepTags(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    /**
     * The doubled data/data segment is part of the path as written; listing maps here may hold
     * nulls.
     */
    @POST("sleep/data/data/async")
    suspend fun getSleepDataList(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<SleepData>>

    @POST("sleep/data/update/remark")
    suspend fun remarkSleepData(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Any>

    @JvmSuppressWildcards
    @POST("sleep/data/star/flag")
    suspend fun sleepStar(@Body json: Map<String, Any>): RetrofitRes<Any>


    /**
     * The NPS popup is fetched with a map body, and submitNps below sends the answer with nullable
     * values allowed.
     */
    @JvmSuppressWildcards
    @POST("nps/get/popup")
    suspend fun getNps(@Body json: Map<String, Any>): RetrofitRes<NpsDto>

    @JvmSuppressWildcards
    @POST("nps/submit")
    suspend fun submitNps(@Body json: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<String?>

    /**
     * The operation-activity popup returns VipAdInfo, the same type devicePopup returns.
     */
    @JvmSuppressWildcards
    @POST("popup/operate/activity/get")
    suspend fun getHistoryPop(@Body json: Map<String, Any>): RetrofitRes<VipAdInfo>

    @JvmSuppressWildcards
    @POST("popup/top/right/flag/get")
    suspend fun vipTopRightAd(@Body json: Map<String, Any>): RetrofitRes<VipTopRightAd>

    /**
     * Returns ExpireInfo describing an upcoming membership expiry for the keys in the map.
     */
    @JvmSuppressWildcards
    @POST("user/membership/membership/will/expire")
    suspend fun vipExpireInfo(@Body json: Map<String, Any>): RetrofitRes<ExpireInfo>

    /**
     * Sends the health-page switch state as a body map and gets a String back.
     */
    @POST("user/membership/switch/health/page")
    suspend fun closeHealthPageFlag(@Body json: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<String>

    /* ----------------------< 会员 >----------------------*/

    @JvmSuppressWildcards
    @POST("user/membership/is/membership")
    suspend fun getMembershipInfo(): RetrofitRes<Membership>

    /**
     * The user id goes only in the query string, for example users/freeze/member?userId=9, and the
     * payload is a Boolean.
     */
    @POST("users/freeze/member")
    suspend fun freezeMember(@Query("userId") userId: String): RetrofitRes<Boolean>

    /**
     * The code-popup configuration shares the MembershipPopupConfig type with queryProductDetail
     * below.
     */
    @JvmSuppressWildcards
    @POST("user/membership/get/code/config")
    suspend fun getMembershipCode(@Body map: Map<String, Any>): RetrofitRes<MembershipPopupConfig>

    /**
     * A card-and-password redemption returns the resulting Membership, so the caller can refresh
     * membership state from the reply.
     */
    @POST("user/membership/exchange/membership")
    suspend fun cardPwdRedemptionExchange(@Body params: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Membership>

    @JvmSuppressWildcards
    @POST("pay/product/get")
    suspend fun queryProductDetail(): RetrofitRes<MembershipPopupConfig>

    /**
     * A purchase also returns Membership, matching both redemption calls.
     */
    @JvmSuppressWildcards
    @POST("user/membership/purchase/package")
    suspend fun purchase(@Body params: Map<String, Any>): RetrofitRes<Membership>

    @JvmSuppressWildcards
    @POST("o2MaxQuestionnaire/answer/upload")
    suspend fun o2MaxQuestion(@Body params: Map<String, Any>): RetrofitRes<Any>

    /**
     * The detail popup and deviceRedemptionQuery both return DetailAdInfo; detailPopupClose sends
     * the dismissal with the same map shape.
     */
    @JvmSuppressWildcards
    @POST("popup/detail/data/get")
    suspend fun detailPopup(@Body params: Map<String, Any>): RetrofitRes<DetailAdInfo>

    @JvmSuppressWildcards
    @POST("popup/close/data/details/popup")
    suspend fun detailPopupClose(@Body params: Map<String, Any>): RetrofitRes<Any>


    /**
     * A device-service redemption mirrors the card redemption above but uses the device/service
     * route.
     */
    @POST("user/membership/device/service/redemption")
    suspend fun deviceRedemptionExchange(@Body params: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<Membership>

    @POST("popup/device/service/redemption/query")
    suspend fun deviceRedemptionQuery(@Body params: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<DetailAdInfo>

    @JvmSuppressWildcards
    @POST("popup/bind/device/get")
    suspend fun devicePopup(@Body params: Map<String, Any>): RetrofitRes<VipAdInfo>

    /**
     * Returns one DeviceSnStatus per entry the server reports for the serial numbers given in the
     * map.
     */
    @POST("user/membership/device/service/query")
    suspend fun deviceSnQuery(@Body params: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<List<DeviceSnStatus>>

    /* ----------------------< ventilator >----------------------*/

    @JvmSuppressWildcards
    @POST("ventilator/get/popup")
    suspend fun getPopup(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<PopupData>

    /**
     * Closes the ventilator popup without parameters and returns a String.
     */
    @JvmSuppressWildcards
    @POST("ventilator/close/popup")
    suspend fun closePopup(): RetrofitRes<String>
    /**
     * Ventilator daily statistics come back as SyncRes pages of VentilatorStatisticsDailyData, the
     * row type that the upload below also returns.
     */
    @POST("ventilatorDailyData/data/async")
    suspend fun getVentilatorDailyList(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<VentilatorStatisticsDailyData>>

    /**
     * A string-only map selects the trend chart file, and the reply is a VentilatorChartRes.
     */
    @POST("ventilatorDailyData/trend/chart/file/get")
    suspend fun getVentilatorDailyChartFile(@Body map: Map<String, String>): RetrofitRes<VentilatorChartRes>

    @JvmSuppressWildcards
    @POST("ventilatorDailyData/star/flag")
    suspend fun ventilatorDailyDataStar(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>

    /**
     * Reading and uploading consumables both use string-only maps.
     */
    @POST("ventilatorConsumables/info/get")
    suspend fun getVentilatorConsumablesInfoGet(@Body map: Map<String, String>): RetrofitRes<VentilatorConsumablesInfo>

    @POST("ventilatorConsumables/upload")
    suspend fun ventilatorConsumablesUpload(@Body map: Map<String, String>): RetrofitRes<Any?>

    /**
     * The payload is nullable, so a successful upload may return no stored row.
     */
    @POST("ventilatorDailyData/upload")
    suspend fun uploadVentilatorData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<VentilatorStatisticsDailyData?>

    /**
     * Fetches the ventilation control settings as VentilatorSettingData for the string keys given.
     */
    @POST("ventilatorDailyData/ventilation/control/get")
    suspend fun getVentilatorControl(@Body map: Map<String, String>): RetrofitRes<VentilatorSettingData>

    @POST("ventilatorDailyData/batch/delete")
    suspend fun deleteVentilatorDailyData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any>


    /* ----------------------< link >------------------------------*/
    @POST("v1/ecg/data/getEcgDataStatusList")
    suspend fun queryEcgDataStatusList(@Body map: Map<String, @JvmSuppressWildcards LongArray>): RetrofitRes<List<AiAnalysis>?>

    /**
     * Creating a link returns a LinkerCreatedRes. Its map allows null values, as does the
     * bind-state check below.
     */
    @JvmSuppressWildcards
    @POST("v1/link/save")
    suspend fun createLinker(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<LinkerCreatedRes>
    @JvmSuppressWildcards
    @POST("v1/link/bind/state/get")
    suspend fun checkDeviceStateByBindLink(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<LinkerBindStateRes>
    /**
     * Deletion and share removal put their keys in the query string and return a Boolean payload.
     */
    @POST("v1/link/delete")
    suspend fun deleteLinker(@QueryMap map: Map<String, String>): RetrofitRes<Boolean>

    @POST("v1/link/share/get/all/share")
    suspend fun getAllSharedLink(@QueryMap map: Map<String, String>): RetrofitRes<List<SharedLinkerInfoRes>>

    /**
     * Lists every link for a user id passed as a single query value.
     */
    @POST("v1/link/list/by/user")
    suspend fun getAllUserLinker(@Query("userId") userId: String): RetrofitRes<AllLinkerInfoRes>

    /**
     * Creates a share code from query parameters; acceptLinkShareCode below then redeems a code
     * sent in a JSON body.
     */
    @POST("v1/link/share/get/code")
    suspend fun createLinkShareCode(@QueryMap map: Map<String, String>): RetrofitRes<LinkerShareCodeRes>
    @POST("v1/link/share/accept/share")
    suspend fun acceptLinkShareCode(@Body map: Map<String, String>): RetrofitRes<LinkerAcceptShareCodeRes>
    /**
     * Removes a share by query parameters and reports the result as a Boolean.
     */
    @POST("v1/link/share/delete/share")
    suspend fun deleteSharedLink(@QueryMap map: Map<String, String>): RetrofitRes<Boolean>

    /* ----------------------< care >----------------------*/
    @JvmSuppressWildcards
    @POST("care/team/get/invite/records")
    suspend fun getInvitedRecord(): RetrofitRes<List<InviteRecord>>
    /**
     * Invitations and cancellations take nullable maps; both listings beside them take no
     * parameters and return typed lists.
     */
    @JvmSuppressWildcards
    @POST("care/team/invite/follow")
    suspend fun careGroupInvite(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    @JvmSuppressWildcards
    @POST("care/team/follow/me/list")
    suspend fun careGroupFollowed(): RetrofitRes<List<CareGroupFollowed>>
    @JvmSuppressWildcards
    @POST("care/team/follow/cancel")
    suspend fun careGroupFollowedCancel(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>

    /* ----------------------< task >----------------------*/
    @JvmSuppressWildcards
    @POST("task/list")
    suspend fun getAllTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<TaskData>>
    /**
     * Every task call uses the same nullable body map shape and differs only in path and payload
     * type.
     */
    @JvmSuppressWildcards
    @POST("task/update")
    suspend fun updateTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    @JvmSuppressWildcards
    @POST("task/delete")
    suspend fun deleteTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    /**
     * Task creation returns a nullable Int payload.
     */
    @JvmSuppressWildcards
    @POST("task/create")
    suspend fun createTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Int?>
    @JvmSuppressWildcards
    @POST("task/clock/in")
    suspend fun clockIn(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    @JvmSuppressWildcards
    @POST("task/clock/cancel")
    suspend fun cancelClockIn(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    /**
     * Fetches one TaskData by the id in the map, the same type that the task listing pages
     * contain.
     */
    @JvmSuppressWildcards
    @POST("task/by/id")
    suspend fun getTaskDetail(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<TaskData>
    @JvmSuppressWildcards
    @POST("task/stop")
    suspend fun stopTask(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<Any?>
    @JvmSuppressWildcards
    @POST("task/type/list")
    suspend fun getTaskType(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<List<TaskType>>
    /**
     * The day details and the calendar progress below both return lists for the day or range given
     * in the map.
     */
    @JvmSuppressWildcards
    @POST("task/day/details")
    suspend fun getDayRecord(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<List<DayClockRecord>>
    @JvmSuppressWildcards
    @POST("task/calender/get")
    suspend fun getCalenderProgress(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<List<CalenderProgress>>

    /* ----------------------< report >----------------------*/
    @POST("month/report/details")
    suspend fun getSleepMonthReportData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<ReportData>
    /**
     * Week and month sleep reports share the ReportData type. The detail calls return one record
     * and the list calls return SyncRes pages.
     */
    @POST("week/report/details")
    suspend fun getSleepWeekReportData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<ReportData>
    @POST("month/report/list")
    suspend fun getSleepMonthReportDataList(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<ReportData>>
    @POST("week/report/list")
    suspend fun getWeekReportDataList(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<SyncRes<ReportData>>

    /**
     * This path starts with a slash, so it resolves from the host root, while the week ECG report
     * below is relative to the base URL.
     */
    @POST("/month/report/get/ecg/month/report/by/id")
    suspend fun getEcgMonthReportData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<EcgReportData>
    @POST("week/report/get/ecg/week/report/by/id")
    suspend fun getEcgWeekReportData(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<EcgReportData>
    /**
     * ECG events are listed by an ECG id from the map; uploadEcgEvent below returns the stored
     * events in the same list type.
     */
    @POST("ecg/event/list/by/ecg/id")
    suspend fun getEcgEvent(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<List<EcgEventData>>

    @POST("ecg/event/upload")
    suspend fun uploadEcgEvent(@Body map: Map<String, @JvmSuppressWildcards Any?>): RetrofitRes<List<EcgEventData>>

    /* ----------------------< 新手引导 >----------------------*/
    @POST("/video/case/config/get")
    suspend fun getVideoConfig(@Body map: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<List<OperationGuideVideoConfig>>

    /* ----------------------< 用户扩展参数 >----------------------*/
    @POST("v1/person/config/get")
    suspend fun getDevicePersonalConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): RetrofitRes<DevicePersonalConfigDto?>

}
