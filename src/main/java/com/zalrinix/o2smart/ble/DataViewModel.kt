/*
 * Holds two lazily created LiveData holders, one for a connection flag and one for device info,
 * which observers of this ViewModel share.
 */
package com.zalrinix.o2smart.ble

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrinix.o2smart.bean.DeviceInfoResponse

class DataViewModel : ViewModel() {

    val connect: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val info: MutableLiveData<DeviceInfoResponse.info> by lazy { MutableLiveData<DeviceInfoResponse.info>() }

}
