package com.evvelor.baselib.repository

import com.evvelor.baselib.data.AppVersion
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.data.user.OrderParam
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.lang
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call returns null without a request when api is null, so callers must handle null as well
 * as a failed Response.
 */
public class Repository(val api: CommonService? ) : BaseRepository() {

    suspend fun getAppVersion(): Response<AppVersion>? {
        // The request and executeResponse run on the IO dispatcher, so callers may use these
        // methods from the main thread.
        return withContext(Dispatchers.IO) {
            api?.run {
                // A TreeMap keeps parameters sorted by key, so they iterate in the same order on
                // every call.
                val map = TreeMap<String, Any?>()
                map["platform"] = 1
                val res = this.getAppVersion(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun getMembershipCode(): Response<MembershipPopupConfig>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                map["language"] = lang
                val res = this.getMembershipCode(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun purchase(orderParam: OrderParam?): Response<Membership>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                map["platform"] = 1
                // The two keys never appear together: a null orderParam sends experienceFlag = 1
                // and no orderParam key.
                if (orderParam == null){
                    map["experienceFlag"] = 1
                }else {
                    map["orderParam"] = orderParam
                }
                // The user id is read when the call runs, not when the repository is created.
                map["userId"] = LoginHelper.getUserId()
                val res = this.purchase(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun queryProductDetail(): Response<MembershipPopupConfig>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val res = this.queryProductDetail(

                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun closeHealthPageFlag(flag: Int): Response<String>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                map["userId"] = LoginHelper.getUserId()
                map["switchFlag"] = flag
                val res = this.closeHealthPageFlag(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun revokeApp(id: Int): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                map["id"] = id
                val res = this.revokeApp(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun deviceRedemptionQuery(sn: String?): Response<DetailAdInfo>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                // A null sn is still put in as a null value under the key "sn", rather than the
                // key being left out.
                map["sn"] = sn
                val res = this.deviceRedemptionQuery(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun deviceRedemptionExchange(userId: String?, sn: String?): Response<Membership>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                // This takes userId from the caller instead of reading it from LoginHelper.
                map["userId"] = userId
                map["sn"] = sn
                val res = this.deviceRedemptionExchange(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

}
