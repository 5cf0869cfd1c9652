/*
 * Holds the authorized organizations per ability in a LiveData and keeps that list in step with
 * the server through the base class's repository. getManagerDevice loads the list. check and
 * unCheck change a data authorization, then reload the full list on success or re-emit the current
 * one on failure. isAuth and agreeAuth report their outcome through a callback instead of the
 * LiveData. getOrgList reads the cached list synchronously, so it returns null until a load has
 * succeeded.
 */
package com.jalrelia.user.mine.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response

class ManagerDeviceViewModel : BaseViewModel() {
    /**
     * Only written from successful loads or by re-emitting its own value; a failed or null-data
     * load keeps the previous list.
     */
    private val _data = MutableLiveData<List<AuthorizeOrganization>>()
    val data: LiveData<List<AuthorizeOrganization>> = _data

    /**
     * Searches the cached list, not the server: it takes the first entry whose abilityCode
     * matches, then the first org in that entry's orgList with the given orgId. For abilityCode
     * "A" and orgID 7, an entry with code "A" but no org 7 gives null, as does an empty or not yet
     * loaded list. Later duplicates are never reached.
     */
    fun getOrgList(abilityCode: String, orgID: Long): AuthorizeOrganization.OrgList? {
        data.value?.let { list ->
            val result =list.firstOrNull { it.abilityCode == abilityCode }

            result?.let { item ->
                val orgList=item.orgList?.firstOrNull { it.orgId == orgID }
                return orgList
            }

        }
        return null
    }

    fun getManagerDevice() {
        launch(
            {
                showLoadingView(true)
                // Only a Success with non-null data replaces the list; any other result leaves it
                // unchanged and just hides the loading view.
                val result = repository.getAuthorizeOrganization()
                when (result) {
                    is Response.Success -> {
                        result.data?.let {
                            _data.value = it
                        }
                    }

                    else -> {}
                }
                showLoadingView(false)
            },
            {
                showLoadingView(false)
            })
    }

    /**
     * authResult is invoked only on a Success with non-null data; on Error or any other result the
     * caller gets no callback.
     */
    fun isAuth(serviceID: Int, orgId: Long, userId: Int, authResult: (Boolean) -> Unit) {
        launch(
            {
                showLoadingView(true)
                when (val result = repository.isAuthOrg(serviceID, orgId, userId)) {
                    is Response.Success -> {
                        showLoadingView(false)
                        result.data?.let {
                            authResult.invoke(it)
                        }
                    }

                    is Response.Error -> {
                        val err = result.exception
                        showLoadingView(false)
                    }

                    else -> {}
                }
            },
            {
                showLoadingView(false)
            }
        )


    }

    /**
     * Reports true on any Success even when its data is null, and false on Error and from the
     * second lambda. Other result types produce no callback.
     */
    fun agreeAuth(serviceID: Int, orgId: Long, userId: Int, onAuthResult: (Boolean) -> Unit) {
        launch(
            {
                showLoadingView(true)
                when (val result = repository.agreeAuthOrg(serviceID, orgId, userId)) {
                    is Response.Success -> {
                        val data = result.data
                        onAuthResult(true)
                        // 处理请求结果
                    }

                    is Response.Error -> {
                        val err = result.exception
                        onAuthResult(false)
                    }

                    else -> {
                    }
                }
                showLoadingView(false)
            },
            {
                showLoadingView(false)
                onAuthResult(false)
            }
        )


    }


    /**
     * On success the whole organization list is fetched again instead of patching the cached one,
     * so the LiveData follows server state.
     */
    fun check(userId: Int, serviceId: Int, dataList: List<Int>, time: String) {
        launch(
            {
                showLoadingView(true)
                when (val result =
                    repository.changeDataAuth(userId, serviceId, dataList, time)) {
                    is Response.Success -> {
                        val date = result.data
                        // 处理请求结果
                        val managerDeviceAuthResultEntity = repository.getAuthorizeOrganization()
                        // If this reload fails, the old list stays and observers are not notified.
                        when (managerDeviceAuthResultEntity) {
                            is Response.Success -> {
                                managerDeviceAuthResultEntity.data?.let {
                                    _data.value = it
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    is Response.Error -> {
                        val err = result.exception
                        LogUtils.d("onError")
                        // Assigning the same value makes LiveData dispatch it again, so observers
                        // redraw from the unchanged list after a rejected change.
                        _data.value = _data.value
                    }

                    else -> {
                    }
                }
                showLoadingView(false)
            },
            {
                LogUtils.d("catchBlock")                // 错误处理
                showLoadingView(false)
                _data.value = _data.value
            }
        )
    }

    /**
     * Mirrors check for removing one data authorization: it reloads the list on success and
     * re-emits the current one on Error or in the second lambda.
     */
    fun unCheck(serveId: Int, dataId: Int) {


        launch(
            {
                showLoadingView(true)
                // The user id comes from LoginHelper, converted with toInt, rather than from a
                // parameter as in check.
                when (val result =
                    repository.cancelDataAuth(serveId, dataId, LoginHelper.userId.toInt())) {
                    is Response.Success -> {
                        val date = result.data
                        // 处理请求结果
                        val managerDeviceAuthResultEntity = repository.getAuthorizeOrganization()
                        when (managerDeviceAuthResultEntity) {
                            is Response.Success -> {
                                managerDeviceAuthResultEntity.data?.let {
                                    _data.value = it
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    is Response.Error -> {
                        val err = result.exception
                        _data.value = _data.value
                    }

                    else -> {
                    }
                }
                showLoadingView(false)
            },
            {
                // 错误处理
                showLoadingView(false)
                _data.value = _data.value
            }
        )


    }

}
