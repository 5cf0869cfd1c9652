/*
 * Deletes a device from settings by choosing one of two repository calls, depending on whether the
 * device is a remote shared one. Each path shows the loading view, runs the request through
 * launch, writes the outcome into its own LiveData flag, then hides loading. Observers must watch
 * the flag that matches the device type.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.device.isRemoteSharedDevice
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.DeviceInfo

class RemoteLinkSettingViewModel : BaseDeviceSettingViewModel() {

    /**
     * Set to the server's result after removing a shared device, or to false on an error response
     * or a failure reported by launch.
     */
    val deleteShareBean by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Same contract as deleteShareBean, but for removing the user's own link.
     */
    val deleteLinkerBean by lazy {
        MutableLiveData<Boolean>()
    }


    override fun netDeleteDevice(
        appShareVM: AppShareViewModel,
        curDevice: DeviceInfo,
        onComplete: (Boolean) -> Unit
    ) {
        // Because of the == true check, a null result goes to the unlink branch.
        if (curDevice.isRemoteSharedDevice() == true) {
            deleteSharedDevice(curDevice)
        } else {
            unParingMyRemoteLink(curDevice)
        }
    }


    /**
     * Removes the current user's own remote link to the device.
     */
    private fun unParingMyRemoteLink(curDevice: DeviceInfo){
        showLoadingView(true)
        launch({
            val response = repository.deleteLinker(LoginHelper.userId,curDevice.remoteId)
            // When the response is null, neither flag is set and only loading is cleared.
            if(response != null){
                if(response is Response.Success){
                    deleteLinkerBean.value= response.data
                }
                if(response is Response.Error){
                    val e=response.exception
                    deleteLinkerBean.value = false
                }

            }
            showLoadingView(false)
        },{e->
            deleteLinkerBean.value = false
            // Failure path: loading is hidden here too, so the spinner does not stay on.
            showLoadingView(false)
        })
    }

    private fun deleteSharedDevice(curDevice: DeviceInfo) {
        showLoadingView(true)
        launch({
            val response = repository.deleteSharedLink(LoginHelper.userId,curDevice.remoteId)
            if(response != null){
                if(response is Response.Success){
                    deleteShareBean.value= response.data
                }
                if(response is Response.Error){
                    val e=response.exception
                    deleteShareBean.value = false
                }
            }
            showLoadingView(false)
        },{e->
            deleteShareBean.value = false
            showLoadingView(false)
        })
    }

}
