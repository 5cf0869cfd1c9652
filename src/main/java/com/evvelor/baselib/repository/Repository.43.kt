package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.data.user.DeviceSnStatus
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class Repository : BaseRepository() {

    /**
     * Null when NetDataSource has no instance; every request method then returns null instead of a
     * Response, so callers must handle null.
     */
    private val api: CommonService? = NetDataSource.getInstance()?.create(CommonService::class.java)

    /**
     * Must be assigned before er3RtFlow(rtData) is called, or that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var er3RtFlow: MutableStateFlow<InterfaceEvent>

    /**
     * deviceSn 绑定查询
     */
    suspend fun deviceSnQuery(userId: String, deviceSns: List<String>) =
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher and yields null when api is null.
                api?.let { service ->
                    val map = sortedMapOf<String, Any>()
                    // sortedMapOf keeps keys in alphabetical order, so "deviceSns" comes before
                    // "userId" whatever order they are put in.
                    map["userId"] = userId
                    map["deviceSns"] = deviceSns
                    executeResponse<List<DeviceSnStatus>>(service.deviceSnQuery(map))
                }
            }

    /**
     *  卡密兑换会员
     */
    suspend fun cardPwdRedemptionExchange(userId: String, cardKey: String) =
            withContext(Dispatchers.IO) {
                api?.let { service ->
                    val map = sortedMapOf<String, Any>()
                    // As with the map above, keys come out in alphabetical order: "cardKey" before
                    // "userId".
                    map["userId"] = userId
                    map["cardKey"] = cardKey
                    // the card key is a secret, so only the user is logged
                    LogUtils.d("cardPwdRedemptionExchange, userId: $userId")
                    executeResponse<Membership>(service.cardPwdRedemptionExchange(map))
                }
            }

    suspend fun getMembershipInfo() = api?.let { execute(it, request = { s -> s.getMembershipInfoRequest() }) }

    fun er3RtFlow(rtData: InterfaceEvent) {
        // Being a StateFlow, an event equal to the current value is not re-emitted to collectors.
        er3RtFlow.value = rtData
    }

    /**
     * 获取授权机构列表
     */
    suspend fun getAuthorizeOrganization() = api?.let { execute(it, request = { s -> s.getAuthorizeOrganizationRequest() }) }

    suspend fun isAuthOrg(serviceID: Int, orgId: Long, userId: Int) = api?.let { execute(it, request = { s -> s.isAuthOrgRequest(serviceID, orgId, userId) }) }

    suspend fun agreeAuthOrg(serviceID: Int, orgId: Long, userId: Int) = api?.let { execute(it, request = { s -> s.agreeAuthOrgRequest(serviceID, orgId, userId) }) }
    
    suspend fun cancelDataAuth(serveId: Int, dataId: Int, userId: Int) = api?.let { execute(it, request = { s -> s.cancelDataAuthRequest(serveId, dataId, userId) }) }

    /**
     * userId is moved after dataList to match the order changeDataAuthRequest takes.
     */
    suspend fun changeDataAuth(userId: Int, serviceId: Int, dataList: List<Int>, time: String) = api?.let { execute(it, request = { s -> s.changeDataAuthRequest(serviceId, dataList, userId, time) }) }

    suspend fun checkDeviceBindInfo(deviceType: Int, deviceName: String, sn: String) = api?.let { execute(it, request = { s -> s.checkDeviceBindInfoRequest(deviceType, deviceName, sn) }) }

    /**
     * 收藏、取消收藏: BP
     */
    suspend fun bpStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.bpStarRequest(serviceId, flag) }) }

    /**
     * 收藏、取消收藏: BO
     */
    suspend fun boStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.boStarRequest(serviceId, flag) }) }

    /**
     * 收藏、取消收藏: BF
     */
    suspend fun bfStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.bfStarRequest(serviceId, flag) }) }

    suspend fun tempStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.tempStarRequest(serviceId, flag) }) }

    suspend fun fhrStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.fhrStarRequest(serviceId, flag) }) }

    suspend fun hrStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.hrStarRequest(serviceId, flag) }) }

    suspend fun glucoseStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.glucoseStarRequest(serviceId, flag) }) }

    suspend fun lipidsStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.lipidsStarRequest(serviceId, flag) }) }

    suspend fun ecgStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.ecgStarRequest(serviceId, flag) }) }

    suspend fun sleepStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.sleepStarRequest(serviceId, flag) }) }

    suspend fun sleepAnalysis(pr: IntArray, move: IntArray, motion: Int, interval: Int, type: Int, timestamp: Int) = api?.let { execute(it, request = { s -> s.sleepAnalysisRequest(pr, move, motion, interval, type, timestamp) }) }

    suspend fun uploadBp2pCrc(crc: Int, path: String) = api?.let { execute(it, request = { s -> s.uploadBp2pCrcRequest(crc, path) }) }

    /**
     * userId goes first here, though it is the last parameter of this method.
     */
    suspend fun o2MaxQuestion(enough: Int, selectIndex: Int, otherSize: String, userId: String) = api?.let { execute(it, request = { s -> s.o2MaxQuestionRequest(userId, enough, selectIndex, otherSize) }) }

    /**
     * Forwards the success and error blocks and noShowFailCode to executeResponse.
     */
    private suspend fun <T> execute(service: CommonService, response: suspend (CommonService) -> RetrofitRes<T>, successBlock: (suspend CoroutineScope.() -> Unit?)? = null, errorBlock: (suspend CoroutineScope.() -> Unit?)? = null, noShowFailCode: Int = 0): Response<out T> {
        return executeResponse(response(service), successBlock, errorBlock, noShowFailCode)
    }

    /**
     * The showToast default is read at each call, so toasts follow the login state at request
     * time.
     */
    private suspend fun <T> execute(service: CommonService, showToast: Boolean = LoginHelper.hasLogin(), request: suspend (CommonService) -> RetrofitRes<T>): Response<out T> {
        return executeResponse(request(service), showToast = showToast)
    }

}
