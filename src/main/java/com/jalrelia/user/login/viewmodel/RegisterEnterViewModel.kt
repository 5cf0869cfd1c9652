/*
 * Registers an account by first fetching the node for the chosen region, then registering on that
 * node's URL, logging in with the same credentials, and syncing member data into the base view
 * model's repository. Each step starts in its own launch and calls the next only on success, so
 * the chain runs query node, register, login, sync. The loading view stays visible along the
 * success path until login succeeds. The outcome is published on mRegister.
 */
package com.jalrelia.user.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.buried.BuriedUtils
import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.data.node.checkNodeUrlEnable
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.repository.LoginRepository
import com.evvelor.baselib.repository.NodeRepository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.toUserData
import com.evvelor.common.util.kt.Response
import org.koin.core.component.inject

class RegisterEnterViewModel : BaseViewModel() {

    private val loginRepository: LoginRepository by inject()
    private val nodeRepository: NodeRepository by inject()

    private val _register = MutableLiveData<String>()
    /**
     * Emits a user id as a string, or "1" as a fallback, and only after a successful login has
     * been saved.
     */
    val mRegister: LiveData<String> = _register

    private fun doRegister(inputEmail: String, inputPwd: String, nodeInfo: NodeInfo, countryCode: String) {
        // A non-success response and a thrown error both hide the loading view and stop the chain,
        // so doRegLoginAndSyncData never runs.
        launch(
            block = {
                val registerResponse = loginRepository.register(
                    nodeInfo.nodeUrl.jalrelia,
                    inputEmail,
                    inputPwd,
                    BuriedUtils.getAndroidID(),
                    countryCode
                )
                if (registerResponse is Response.Success) {
                    // Logging in on the same node used for registration keeps the saved session
                    // tied to the node where the account was created.
                    doRegLoginAndSyncData(inputEmail, inputPwd, nodeInfo)
                } else {
                    showLoadingView(false)
                }

            },
            onError = {
                showLoadingView(false)
            },
            showToast = true
        )
    }

    private fun doRegLoginAndSyncData(email: String, password: String, nodeInfo: NodeInfo) {
        launch(
            block = {
                val loginResponse = loginRepository.login(nodeInfo.nodeUrl.jalrelia, email, password)
                if (loginResponse is Response.Success) {
                    showLoadingView(false)
                    loginResponse.data?.let { user ->
                        sp().putObject("deviceRedemption",null)

                        LoginHelper.saveLoginInfo(user, password, nodeInfo, dataStoreUtils)

                        val userId = LoginHelper.getUserId()
                        val realmUserResponse = repository.getMemberExtend(userId)
                        // Any early return below emits "1" on mRegister, since the login was
                        // already saved.
                        if (realmUserResponse !is Response.Success) {
                            _register.value = "1"
                            return@launch
                        }
                        val realmUserDtoList = realmUserResponse.data ?: run {
                            _register.value = "1"
                            return@launch
                        }
                        // Each returned DTO maps to exactly one user record, so an empty server
                        // list gives an empty insert list.
                        val insertBeans = realmUserDtoList.map { realmUserDto -> toUserData(realmUserDto) }
                        if (insertBeans.isEmpty()) {
                            _register.value = "1"
                            return@launch
                        }
                        repository.insertUsers(insertBeans)
                        val userList = repository.getServerUserData(LoginHelper.getUserId())
                        // If the first user read back has id 42, mRegister receives "42". An empty
                        // list or a null id gives "1".
                        _register.value = userList.firstOrNull()?.id?.toString() ?: "1"
                    }
                } else {
                    showLoadingView(false)
                }
            },
            onError = {
                showLoadingView(false)
            },
            showToast = true
        )
    }

    private fun queryCountryNodeInfo(regionISO: String, onSuccess: (nodeInfo: NodeInfo) -> Unit) {
        launch(
            block = {
                val nodeInfoResponse = nodeRepository.getRegionNodeInfo(regionISO)
                val nodeInfo = if (nodeInfoResponse is Response.Success) nodeInfoResponse.data else null
                if (nodeInfo != null && checkNodeUrlEnable(nodeInfo)) {
                    onSuccess(nodeInfo)
                } else {
                    showLoadingView(false)
                }
            },
            onError = {
                showLoadingView(false)
            },
            showToast = true
        )
    }

    fun toRegister(inputEmail: String, inputPwd: String, regionISO: String) {
        // Loading is shown once here. Each failure branch of the chain hides it.
        showLoadingView(true)
        // regionISO serves both as the node lookup key and as the country code sent to register.
        queryCountryNodeInfo(regionISO) { nodeInfo ->
            doRegister(inputEmail, inputPwd, nodeInfo, regionISO)
        }
    }
}
