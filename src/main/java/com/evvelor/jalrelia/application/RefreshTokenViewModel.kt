/*
 * Logs a stored account back in from the background and refreshes the membership settings.
 * refreshToken first launches the membership-config fetch. It then takes credentials from
 * LoginHelper or, if there are none, from older shared-preference keys, and hands them to
 * searchNodeToLogin. That method looks up the account's node by email, logs in at that node's URL
 * and saves the result through LoginHelper. Both network paths run as separate coroutines in
 * viewModelScope, so neither waits for the other, and both are cancelled when the ViewModel is
 * cleared.
 */
package com.evvelor.jalrelia.application

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.node.checkNodeUrlEnable
import com.evvelor.baselib.data.user.LoginUserInfoDto
import com.evvelor.baselib.repository.LoginRepository
import com.evvelor.baselib.repository.NodeRepository
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.gson.GsonUtil
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefreshTokenViewModel(val app: Application) : AndroidViewModel(app), KoinComponent {

    private val loginRepository: LoginRepository by inject()
    private val nodeRepository: NodeRepository by inject()
    private val repository: Repository by inject()
    private val dataStoreUtils: DataStoreUtils by inject()

    fun refreshToken() {
        try {

            // Launched before any credential check, so the membership refresh runs even when there
            // is no login info or the method returns early.
            getMembershipCode()

            if (LoginHelper.hasLogin()) {
                LogUtils.d("5.5登录信息存在")
                val loginParam = LoginHelper.getLoginParam()
                val account = loginParam.first
                val password = loginParam.second
                // An empty account or password ends the refresh with no login attempt; the
                // membership coroutine already launched keeps running.
                if (account.isEmpty() || password.isEmpty()) {
                    return
                }
                LogUtils.d("5.5登录信息存在， 去重新登录")
                searchNodeToLogin(account, password)
            } else {
                LogUtils.d("检查是否有5.5之前的登录信息")
                // Fallback for older stored data: a JSON user record under "cur_login_user_info",
                // whose user email is the account, with the password kept under a separate key.
                val curLoginUserInfo = SharedPrefHelper.newInstance()
                    .readStringValue("cur_login_user_info")
                val curLoginUserInfoDto =
                    GsonUtil.gson2Bean<LoginUserInfoDto>(curLoginUserInfo, LoginUserInfoDto::class.java)
                // When no DTO is produced, nothing is attempted and the method ends silently.
                if (curLoginUserInfoDto != null) {
                    val account = curLoginUserInfoDto.user?.email ?: ""
                    val password =
                        SharedPrefHelper.newInstance().readStringValue("cur_login_remote_password")

                    if (account.isEmpty() || password.isEmpty()) {
                        return
                    }

                    LogUtils.d("5.5之前已经登录， 去重新登录")
                    searchNodeToLogin(account, password)
                }
            }

        } catch (e: Exception) {
            // This only catches errors from the synchronous reads; failures inside launched
            // coroutines are handled in those coroutines.
            LogUtils.e("e: ${e.message}")
        }
    }

    private fun searchNodeToLogin(account: String, password: String) {
        LogUtils.d("searchNodeToLogin")
        viewModelScope.launch {
            try {
                // A null result or a non-Success response skips the login with no log or retry.
                nodeRepository.getEmailNodeInfo(account)?.let {
                    if (it is Response.Success) {
                        it.data?.let { nodeUrl ->
                            if (nodeUrl.checkNodeUrlEnable()) {
                                val loginBaseUrl = nodeUrl.nodeUrl.jalrelia
                                val login = loginRepository.login(loginBaseUrl, account, password)
                                if (login is Response.Success) {
                                    // Only a successful login with non-null data is saved,
                                    // together with the password and the node info used for it.
                                    login.data?.let { loginUser ->
                                        LoginHelper.saveLoginInfo(loginUser,
                                            password,
                                            nodeUrl,
                                            dataStoreUtils)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //查询会员开关 及相关配置
    private fun getMembershipCode() {
        viewModelScope.launch {
            try {
                // The Success data is passed as-is to the popup config, even if it is null.
                repository.getMembershipCode()?.let {
                    if (it is Response.Success) {
                        val info = it.data
                        MembershipServiceUtil.initMemberPopupConfig(info)

                        // The device list belongs to whatever userId LoginHelper holds when this
                        // line runs. That may be before or after the re-login coroutine saves new
                        // info.
                        val userId = LoginHelper.userId
                        val allDevices = repository.queryAllDeviceInfoList(userId)
                        for (deviceInfo in allDevices) {
                            MembershipServiceUtil.markHasSupportMembershipDevice(deviceInfo)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
