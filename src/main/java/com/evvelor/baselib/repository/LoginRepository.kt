/*
 * Sends login, registration and password-reset requests, each on the IO dispatcher. Every call
 * first writes the given node URL into NodeConfig via updateApi, then builds a key-sorted TreeMap
 * of request fields, passes the service call's result to executeResponse with failure toasts on,
 * and returns null when api is null; the node URL is still stored in that case.
 */
package com.evvelor.baselib.repository

import com.evvelor.baselib.data.user.LoginUser
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.common.util.kt.Response

import java.util.Calendar
import java.util.TreeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository(
    private val api: CommonService?
) : BaseRepository() {

    /**
     * Writes shared global state, so the last caller's node URL stays in effect for any later
     * request that reads NodeConfig.curLoginConfigUrl.
     */
    private fun updateApi(nodeUrl: String) {
        NodeConfig.curLoginConfigUrl = nodeUrl
    }

    suspend fun login(nodeUrl: String, email: String, password: String): Response<LoginUser>? {
        return withContext(Dispatchers.IO){
            updateApi(nodeUrl)
            api?.let {
                val map: MutableMap<String, Any> = TreeMap()
                map["email"] = email
                map["password"] = password
                val calendar = Calendar.getInstance()
                // Both offsets are in milliseconds, so the sum becomes minutes east of UTC; for
                // example, a +8:00 zone with no daylight saving gives 28,800,000 / 1000 / 60 =
                // 480.
                val curTimeMin = (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 1000 / 60
                map["timezone"] = curTimeMin
                    executeResponse(it.login(map), showFailToast = true)
            }
        }
    }

    suspend fun register(
        nodeUrl: String,
        email: String,
        password: String,
        phoneId: String,
        countryCode: String
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            updateApi(nodeUrl)
            api?.let {
                val map: MutableMap<String, String> = TreeMap()
                map["nickName"] = ""
                map["email"] = email
                map["password"] = password
                map["phoneId"] = phoneId
                map["channel"] = "1"
                map["countryCode"] = countryCode
                executeResponse(it.register(map), showFailToast = true)
            }
        }
    }

    suspend fun forgotPassword(nodeUrl: String, email: String): Response<*>? {
        return withContext(Dispatchers.IO) {
            updateApi(nodeUrl)
            api?.let {
                val map: MutableMap<String, String> =
                    TreeMap()
                map["email"] = email
                executeResponse(it.forgotPassword(map), showFailToast = true)
            }
        }
    }
}
