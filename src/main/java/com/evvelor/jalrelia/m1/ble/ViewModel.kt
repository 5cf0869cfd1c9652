/*
 * Exposes device state, connection flag and serial info as LiveData, each created lazily on first
 * access.
 */
package com.evvelor.jalrelia.m1.ble

import androidx.lifecycle.MutableLiveData

class ViewModel : androidx.lifecycle.ViewModel() {
    val info: MutableLiveData<BleResponse.DeviseState> by lazy { MutableLiveData() }
    val connect: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val about: MutableLiveData<BleResponse.DeviseSn> by lazy { MutableLiveData() }
}
