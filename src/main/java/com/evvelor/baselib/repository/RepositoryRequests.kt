/*
 * Gives each network request a name ending in Request as a suspend extension. Each one passes its
 * arguments unchanged and in the same order to a single request function, and returns that
 * function's RetrofitRes as it is. The service goes in either as the receiver of the called
 * function or as its explicit first argument. The file-wide suppression covers the casts to
 * RetrofitRes<Any>: at run time such a cast checks only that the value is a RetrofitRes, because
 * the type argument is erased. services hands out api, and when api is null it throws
 * IllegalStateException through error.
 */
@file:Suppress("UNCHECKED_CAST")

package com.evvelor.baselib.repository

import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.repository.detailPopup as detailPopupStep
import com.evvelor.baselib.repository.uploadBp2pCrc as uploadBp2pCrcStep
import com.evvelor.baselib.repository.vipExpireInfo as vipExpireInfoStep
import com.evvelor.baselib.repository.webLogin as webLoginStep

// The request names Repository's network members call; each runs the request written for it in
// this package or in data.health. Requests whose reply carries no data are typed RetrofitRes<Any>
// (the reply object is the same; only its compile-time type is named).

/** The network service; the members that use it run only when there is one. */
internal val Repository.services: CommonService
    get() = api ?: error("no network service")

/**
 * Nothing is caught here, so anything careGroupInvite throws reaches the caller unchanged; the
 * same holds for every wrapper in this file.
 */
internal suspend fun CommonService.careGroupInviteRequest(userId: Int, email: String): RetrofitRes<Any> =
    com.evvelor.baselib.data.health.careGroupInvite(this, userId, email) as RetrofitRes<Any>

internal suspend fun CommonService.careGroupFollowedRequest(): RetrofitRes<List<CareGroupFollowed>> =
    com.evvelor.baselib.data.health.careGroupFollowed(this)

internal suspend fun CommonService.careGroupFollowedCancelRequest(userId: Int): RetrofitRes<Any> =
    com.evvelor.baselib.data.health.careGroupFollowedCancel(this, userId) as RetrofitRes<Any>

internal suspend fun CommonService.getInvitedRecordRequest(): RetrofitRes<List<InviteRecord>> = requestInvitedRecord()

internal suspend fun CommonService.getDeepAnalysisLinkRequest(): RetrofitRes<DeepAnalysis> =
    com.evvelor.baselib.repository.getDeepAnalysisLink(this)

internal suspend fun CommonService.getHistoryPopRequest(userId: Int): RetrofitRes<VipAdInfo> = requestHistoryPop(userId)

/**
 * webLoginStep is this package's webLogin under an import alias; qrData and userId go on in that
 * order.
 */
internal suspend fun CommonService.webLoginRequest(qrData: String, userId: Int): RetrofitRes<Any> =
    webLoginStep(qrData, userId) as RetrofitRes<Any>

/**
 * This is the one wrapper that extends Repository instead of CommonService, so callers need a
 * Repository rather than a bare service, and detailPopupStep is resolved in the repository's
 * scope.
 */
internal suspend fun Repository.detailPopupRequest(userId: Int, dataType: Int, dataId: Int): RetrofitRes<DetailAdInfo> =
    detailPopupStep(userId, dataType, dataId)

/**
 * There is no cast here because detailPopupClose's declared result already fits RetrofitRes<Any>;
 * ecgStar and fhrStar below are the same.
 */
internal suspend fun CommonService.detailPopupCloseRequest(userId: Int): RetrofitRes<Any> =
    com.evvelor.baselib.repository.detailPopupClose(this, userId)

internal suspend fun CommonService.devicePopupRequest(userId: Int, branchCode: String): RetrofitRes<VipAdInfo> =
    com.evvelor.baselib.repository.devicePopup(this, userId, branchCode)

internal suspend fun CommonService.vipExpireInfoRequest(userId: Int): RetrofitRes<ExpireInfo> = vipExpireInfoStep(userId)

internal suspend fun CommonService.getMembershipInfoRequest(): RetrofitRes<Membership> = requestMembershipInfo()

internal suspend fun CommonService.getAuthorizeOrganizationRequest(): RetrofitRes<List<AuthorizeOrganization>> =
    com.evvelor.baselib.repository.getAuthorizeOrganization(this)

/**
 * IsAuthOrgCoroutine(serviceID, orgId, userId) yields something callable, and that is then called
 * with this service; its RetrofitRes<Boolean> is returned unchanged.
 */
internal suspend fun CommonService.isAuthOrgRequest(serviceID: Int, orgId: Long, userId: Int): RetrofitRes<Boolean> =
    IsAuthOrgCoroutine(serviceID, orgId, userId)(this)

internal suspend fun CommonService.agreeAuthOrgRequest(serviceID: Int, orgId: Long, userId: Int): RetrofitRes<String> =
    com.evvelor.baselib.data.health.agreeAuthOrg(this, serviceID, orgId, userId)

internal suspend fun CommonService.cancelDataAuthRequest(serveId: Int, dataId: Int, userId: Int): RetrofitRes<String> =
    com.evvelor.baselib.data.health.cancelDataAuth(this, serveId, dataId, userId)

internal suspend fun CommonService.changeDataAuthRequest(serviceId: Int, dataList: List<Int>, userId: Int, time: String): RetrofitRes<String> =
    com.evvelor.baselib.data.health.changeDataAuth(this, serviceId, dataList, userId, time)

internal suspend fun CommonService.bpStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.data.health.bpStar(this, serviceId, flag) as RetrofitRes<Any>

internal suspend fun CommonService.boStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.data.health.boStar(this, serviceId, flag) as RetrofitRes<Any>

internal suspend fun CommonService.bfStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.data.health.bfStar(this, serviceId, flag) as RetrofitRes<Any>

internal suspend fun CommonService.ecgStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.repository.ecgStar(this, serviceId, flag)

internal suspend fun CommonService.fhrStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.repository.fhrStar(this, serviceId, flag)

/**
 * The qualified call passes the service as an ordinary first argument. It therefore resolves to a
 * separate three-argument function of the same name in this package, not back to this extension,
 * which takes two arguments and a receiver.
 */
internal suspend fun CommonService.lipidsStarRequest(serviceId: Long, flag: Int): RetrofitRes<Any> =
    com.evvelor.baselib.repository.lipidsStarRequest(this, serviceId, flag) as RetrofitRes<Any>

/**
 * A five-argument namesake is resolved the same way. Here userId is a String, unlike the Int user
 * ids of the other wrappers.
 */
internal suspend fun CommonService.o2MaxQuestionRequest(userId: String, enough: Int, selectIndex: Int, otherSize: String): RetrofitRes<Any> =
    com.evvelor.baselib.repository.o2MaxQuestionRequest(this, userId, enough, selectIndex, otherSize) as RetrofitRes<Any>

/**
 * uploadBp2pCrcStep is this package's uploadBp2pCrc under an import alias; crc and path are passed
 * on unchanged.
 */
internal suspend fun CommonService.uploadBp2pCrcRequest(crc: Int, path: String): RetrofitRes<Any> =
    uploadBp2pCrcStep(crc, path) as RetrofitRes<Any>
