/*
 * Base for device "more settings" view models. Subclasses supply factory reset, firmware check and
 * upgrade, and the class holds mutable MediatorLiveData for firmware availability and data,
 * exposed through LiveData-typed properties.
 */
package com.evvelor.device.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.device.data.entity.NewFirmwareData

abstract class BaseMoreSettingViewModel: BaseViewModel() {
    abstract fun todoResetFactory(activity: FragmentActivity)
    
    abstract fun hasNewFirmwareVersion(): Boolean

    abstract fun getNewFirmwareVersionData(): NewFirmwareData?

    abstract fun doFirmwareUpgrade(activity: FragmentActivity)


    /**
     * Starts at false, so observers see no new firmware until a subclass sets it; _newFirmwareData
     * has no initial value.
     */
    val _hasNewFirmware: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply { value = false }
    var hasNewFirmware: LiveData<Boolean> = _hasNewFirmware

    val _newFirmwareData: MediatorLiveData<NewFirmwareData> = MediatorLiveData()
    var newFirmwareData: LiveData<NewFirmwareData> = _newFirmwareData
}
