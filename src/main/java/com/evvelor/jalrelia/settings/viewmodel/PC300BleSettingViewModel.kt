/*
 * Holds the PC300 device's stored blood-device settings (glucometer type and ECG type), keeps them
 * in step with the database, and exposes temperature-mode results as LiveData. Device results
 * arrive through the PC300BleSettingListener overrides. The glucometer callback relies on
 * selectType having been set before the command's result comes back. Each settings change first
 * updates _bloodConfig and then, in a coroutine, either updates the loaded config row or inserts a
 * new BloodConfig built from device. Deleting the device also clears a per-device flag and removes
 * sub-devices before the base class runs.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.constant.buildKeyWithDeviceInfo
import com.evvelor.lpble.setting.PC300BleSettingListener
import com.evvelor.jalrelia.settings.blood.BaseBloodDeviceSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.config.BloodConfig
import kotlinx.coroutines.launch

class PC300BleSettingViewModel : BaseBloodDeviceSettingViewModel(), PC300BleSettingListener {

    /**
     * Read only when no config is loaded: its name and mac seed a new BloodConfig, and if it is
     * null nothing is stored.
     */
    var device: DeviceInfo? = null

    private val _setTempMode = MutableLiveData<Boolean>()
    val mSetTempMode: LiveData<Boolean> = _setTempMode

    private val _tempMode = MutableLiveData<Int>()
    val mTempMode: LiveData<Int> = _tempMode

    /**
     * Stays -1 until a caller sets it, so it must hold the chosen type before the glucometer
     * result arrives.
     */
    var selectType = -1

    /**
     * A false result changes nothing, and a true result passes an empty success callback.
     */
    override fun onSetGlucometerTypeResult(res: Boolean) {
        if (res) {
            onSetGluTypeSuccess(selectType){
            }
        }
    }

    /**
     * If both the loaded config and device are null, nothing is stored and onSuccess is never
     * invoked.
     */
    fun onSetGluTypeSuccess(selectType: Int,onSuccess: () -> Unit) {
        val config = bloodDeviceConfig.value
        if (config != null) {
            // The loaded object is edited in place and then set again so that observers of
            // _bloodConfig fire.
            config.glucometerType = selectType
            _bloodConfig.value = config
            viewModelScope.launch {
                repository.updateBloodConfig(config)
                onSuccess()
            }
        } else {
            viewModelScope.launch {
                device?.let {
                    // selectType is passed as the third positional constructor argument.
                    val nbc = BloodConfig(it.deviceName, it.mac, selectType)
                    _bloodConfig.value = nbc
                    repository.insertBloodConfig(listOf(nbc))
                    onSuccess()
                }
            }
        }

    }

    override fun onSetTempResult(res: Boolean) {
        _setTempMode.value = res
    }

    override fun onGetTempResult(mode: Int) {
        _tempMode.value = mode
    }

    /**
     * Unlike onSetGluTypeSuccess, this still calls onComplete after logging when no config and no
     * device exist.
     */
    fun changeEcgType(ecgType: Int,onComplete: () -> Unit) {
        val config = bloodDeviceConfig.value
        if(config != null){
            config.ecgType = ecgType
            _bloodConfig.value = config
            // save data to db
            viewModelScope.launch {
                repository.updateBloodConfig(config)
                onComplete()
            }
        }else{
            viewModelScope.launch {
                device?.let {
                    val nbc = BloodConfig(it.deviceName, it.mac, ecgType = ecgType)
                    _bloodConfig.value = nbc
                    repository.insertBloodConfig(listOf(nbc))
                    onComplete()
                } ?: run {
                    LogUtils.e("device is null")
                    onComplete()
                }
            }
        }
    }

    /**
     * Sub-device deletes are launched without being awaited, so the base deletion can start while
     * they are still running.
     */
    override fun localDeleteDeviceAndChangeCurDevice(
        appShareVM: AppShareViewModel,
        curDevice: DeviceInfo,
        onComplete: (deviceChanged: Boolean) -> Unit
    ) {
        // clear hr&spo2 select
        dataStoreUtils.putData(buildKeyWithDeviceInfo(curDevice, "pc300_showed_select_sub_device"), false)
        // delete subDevices from db
        appShareVM.curSubDevice.value?.forEach { (_, subDevice) ->
            viewModelScope.launch {
                repository.deleteSubDevice(subDevice!!)
            }
        }
        super.localDeleteDeviceAndChangeCurDevice(appShareVM, curDevice, onComplete)
    }
}
