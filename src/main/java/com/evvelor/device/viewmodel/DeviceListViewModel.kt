/*
 * Exposes the logged-in user's devices as LiveData and switches which device is current.
 * loadAllDevice keeps collecting the repository flow for LoginHelper.userId, so each emission
 * replaces the list. changeToNextDevice writes the new current device through the shared
 * AppShareViewModel while a loading view is shown.
 */
package com.evvelor.device.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.device.isSameDevice
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DeviceListViewModel : BaseViewModel() {

    val _deviceList = MutableLiveData<List<DeviceInfo>?>()
    var deviceList: LiveData<List<DeviceInfo>?> = _deviceList

    fun loadAllDevice(){
        viewModelScope.launch {
            repository.queryDeviceByUserIdFlow(LoginHelper.userId).collectLatest {
                // Reversing first and then doing a stable descending sort on isCurrent (true above
                // false) puts the current device first and keeps the rest in reversed order; e.g.
                // [A, B(current), C] becomes [B, C, A]. A null emission posts null.
                val retList = it?.reversed()?.sortedByDescending { it.isCurrent }?.toMutableList()
                _deviceList.value = retList
            }
        }
    }

    fun changeToNextDevice(context: Context,
                           appShareVM: AppShareViewModel,
                           nextDevice:DeviceInfo,
                           onComplete:()->Unit){
        val cur = appShareVM.curDevice.value
        // Picking the current device again runs onComplete at once, with no database write and no
        // loading view.
        if (cur?.isSameDevice(nextDevice) == true){
            LogUtils.d("cur = $cur, next = $nextDevice")
            onComplete()
            return
        }
        viewModelScope.launch {
            showLoadingView(true)
            appShareVM.updateDBCurrentDevice(nextDevice)
            onComplete()
            // onComplete runs before this pause, so the loading view stays up for 200 ms after the
            // callback.
            delay(200)
            showLoadingView(false)
        }
    }
}
