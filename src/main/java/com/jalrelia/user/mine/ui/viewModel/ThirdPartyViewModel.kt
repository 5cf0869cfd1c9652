/*
 * ViewModel that backs a third-party connections screen: it reports whether the user owns a
 * baby-fat device, lists other apps, lists authorized organizations, revokes an app's
 * authorization, and checks or revokes Health Connect permissions. Each public method starts a
 * coroutine that calls the repository or the Health Connect client, then writes the result to a
 * private MutableLiveData that the UI observes through a read-only LiveData.
 */
package com.jalrelia.user.mine.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.fit.google.HealthConnectManager
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.control.BleControl
import com.jalrelia.user.mine.base.BaseMineViewModel
import kotlinx.coroutines.launch

class ThirdPartyViewModel:BaseMineViewModel() {
    val _hasFat = MutableLiveData<Boolean>()
    var hasFat: LiveData<Boolean> = _hasFat

    /**
     * Emits true when at least one stored device's name maps to a model that BleControl treats as
     * baby-fat, and false for an empty device list.
     */
    fun hasFatDevice() {
        viewModelScope.launch {
            val uid = LoginHelper.getUserId()
            val list = repository.queryDeviceInfoList(uid)

            val fatDevice = list.filter {
                BleControl.isBabyFat(DeviceTools.deviceNameToModel(it.deviceName) )}

            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher by default.
            _hasFat.value = fatDevice.isNotEmpty()
        }

    }

    private val _appData = MutableLiveData<List<AppData>>()
    val mAppData: LiveData<List<AppData>>
        get() = _appData
    fun getOtherApp() {
        launch({
            val res = repository.getOtherApp()
            if (res is Response.Success) {
                // Only a Success with non-null records updates the list, so a failure leaves the
                // previous value in place.
                res.data?.records?.let {
                    _appData.value = it
                }
            }
        }, { _ ->

        })
    }

    private val _data = MutableLiveData<List<AuthorizeOrganization>>()
    val data: LiveData<List<AuthorizeOrganization>> = _data

    fun getManagerDevice() {
        launch({
            showLoadingView(true)
            val res = repository.getAuthorizeOrganization()
            res?.let {
                if (res is Response.Success) {
                    res.data?.let {
                        _data.value = it
                    }
                }
            }
            // The second lambda hides the loading view too, so it is not left showing after an
            // error.
            showLoadingView(false)
        }, { _ ->
            showLoadingView(false)
        })
    }

    private val _revokeData = MutableLiveData<Boolean>()
    val mRevokeData: LiveData<Boolean>
        get() = _revokeData

    fun revokeApp(id: Int) {
        launch({
            val res = repository.revokeApp(id)
            // Any non-Success response yields false, the same value the second lambda posts.
            _revokeData.value = res is Response.Success
        }, { _ ->
            _revokeData.value = false
        })
    }

    // Google Health Connect permissions
    private val _hasPermissions = MutableLiveData<Boolean>()
    val mHasPermissions: LiveData<Boolean>
        get() = _hasPermissions

    fun checkPermissions(healthConnectManager: HealthConnectManager) {
        viewModelScope.launch {
            try {
                val granted = healthConnectManager.healthConnectClient.permissionController.getGrantedPermissions()
                // True only if every required permission is granted, and extra grants don't change
                // the result; on an exception the previous value is kept.
                _hasPermissions.value = granted.containsAll(healthConnectManager.permissions)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun revokeAllPermissions(healthConnectManager: HealthConnectManager) {
        viewModelScope.launch {
            try {
                healthConnectManager.healthConnectClient.permissionController.revokeAllPermissions()
                // Re-checks after revoking so observers of mHasPermissions receive the new state.
                checkPermissions(healthConnectManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
