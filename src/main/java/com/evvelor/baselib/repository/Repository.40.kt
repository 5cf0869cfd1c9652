package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BbClipData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * 仓库类对数据的获取
 */
class Repository(
    private val api: CommonService?,
    private val db: AppDB
) : BaseRepository() {

    /**
     * withContext(Dispatchers.IO) lets callers use this from the main thread and returns the DAO
     * result to them.
     */
    suspend fun updateBbClipData(data: BbClipData) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().update(data)
    }

    /**
     * The whole list goes to the DAO in a single call rather than one call per item.
     */
    suspend fun updateBbClipData(monitors: List<BbClipData>) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().update(monitors)
        }

    suspend fun getBbClipAllData(userId: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getBbClipAllData(userId)
    }

    /**
     * The DAO flow may emit an equal list again, so distinctUntilChanged forwards a value only
     * when it differs by equals from the previous one. flowOn(Dispatchers.IO) moves only the
     * upstream query to IO, and collectors keep their own context.
     */
    fun getBbClipAllData(userId: String, memberId: String): Flow<List<BbClipData>> {
        return db.bbClipDataDao().getBbClipData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getBbClipData(userId: String, fileName: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getDataByFileName(userId, fileName)
    }

    /**
     * The element type is nullable and passes through unchanged, so collectors must handle null.
     * Repeated equal values are suppressed.
     */
    fun getBbClipDataFlow(userId: String, fileName: String): Flow<BbClipData?> {
        return db.bbClipDataDao().getDataByFileNameFlow(userId, fileName)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getMonitorDataByVisitor() = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getMonitorDataByVisitor()
    }

    /**
     * The result type is inferred from the DAO flow. Like the flows above, it drops consecutive
     * equal emissions and runs its query on IO.
     */
    fun getLastMonitorData(userId: String, memberId: String) =
        db.bbClipDataDao().getLastData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    suspend fun updateMonitorDataMemberId(userId: String, memberId: String, fileName: String) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().updateMonitorDataMemberId(userId, memberId, fileName)
        }

    suspend fun getMonitorDataByUpload(userId: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getMonitorDataByUpload(userId)
    }

    suspend fun queryMonitorDataReadForServer(userId: String, serverIds: List<Long>) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().queryReadForServerId(userId, serverIds)
        }

    /**
     * 消息邀请关怀组
     * @return Response, or null when there is no service
     */
    suspend fun careGroupInvite(userId: Int, email: String): Response<Any>? = api?.execute {
        // The request runs only when api is non-null. Otherwise this returns null without a call,
        // so callers must keep that apart from a failed Response. Every network method below
        // follows this rule.
        careGroupInviteRequest(userId, email)
    }

    /**
     * 关怀组被关注列表
     * @return Response with a list of [CareGroupFollowed]
     */
    suspend fun careGroupFollowed(): Response<List<CareGroupFollowed>>? = api?.execute {
        careGroupFollowedRequest()
    }


    /**
     * 取消关怀组关注
     * @return Response
     */
    suspend fun careGroupFollowedCancel(userId: Int): Response<Any>? = api?.execute {
        careGroupFollowedCancelRequest(userId)
    }

    /**
     * 邀请记录
     * @return Response with a list of [InviteRecord]
     */
    suspend fun getInvitedRecord(): Response<List<InviteRecord>>? = api?.execute {
        getInvitedRecordRequest()
    }

    /**
     * 获取深度分析链接
     * @return Response with [DeepAnalysis]
     */
    suspend fun getDeepAnalysisLink(): Response<DeepAnalysis>? = api?.execute {
        getDeepAnalysisLinkRequest()
    }

    /**
     * 历史弹窗
     * @return Response with [VipAdInfo]
     */
    suspend fun getHistoryPop(userId: Int): Response<VipAdInfo>? = api?.execute {
        getHistoryPopRequest(userId)
    }

    /**
     * web扫码登录
     * @return Response
     */
    suspend fun webLogin(qrData: String, userId: Int): Response<Any>? = api?.execute {
        webLoginRequest(qrData, userId)
    }

    /**
     * 详情弹窗
     * @return Response with [DetailAdInfo]
     */
    suspend fun detailPopup(
        userId: Int,
        dataType: Int,
        dataId: Int
    ): Response<DetailAdInfo>? = api?.execute {
        detailPopupRequest(userId, dataType, dataId)
    }

    /**
     * 详情弹窗关闭
     * @return Response
     */
    suspend fun detailPopupClose(userId: Int): Response<Any>? = api?.execute {
        detailPopupCloseRequest(userId)
    }

    /**
     * 右上角弹窗
     * @return Response with [VipTopRightAd]
     */
    suspend fun topRightAd(userId: Int): Response<VipTopRightAd>? = api?.execute {
        topRightAdRequest(userId)
    }

    /**
     * 设备弹窗
     * @return Response with [VipAdInfo]
     */
    suspend fun devicePopup(
        userId: Int,
        branchCode: String
    ): Response<VipAdInfo>? = api?.execute {
        devicePopupRequest(userId, branchCode)
    }

    /**
     * VIP会员到期信息
     * @return Response with [ExpireInfo]
     */
    suspend fun vipExpireInfo(userId: Int): Response<ExpireInfo>? = api?.execute {
        vipExpireInfoRequest(userId)
    }

}
