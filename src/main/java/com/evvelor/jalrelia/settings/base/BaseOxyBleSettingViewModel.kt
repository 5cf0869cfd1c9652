/*
 * Adds oximeter configuration state to the device setting view model. o2Config holds the confirmed
 * config that screens render, and tempOxyIIConfig holds a pending config that is committed only
 * when the device reports success. initConfigState ignores null.
 */
package com.evvelor.jalrelia.settings.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.common.R
import com.evvelor.lpble.control.BleControl
import com.jalrelia.db.room.config.O2Config
import kotlinx.coroutines.launch

open class BaseOxyBleSettingViewModel : BaseDeviceSettingViewModel() {

    val _o2Config = MutableLiveData<O2Config>()
    val o2Config: LiveData<O2Config> = _o2Config

    var tempOxyIIConfig: O2Config? = null

    fun initConfigState(config: O2Config?) {
        config?.let {
            _o2Config.value = it
            LogUtils.d("o2Config 更新")
        }
    }

    /**
     * Real-time tasks restart for the model whatever the result. The loading view is hidden before
     * the coroutine saves the config. On failure o2Config keeps its previous value.
     */
    fun onUpdateConfigSuccess(model: Int, res: Boolean) {
        BleControl.startRtTask(intArrayOf(model))
        LogUtils.d("onUpdateConfigSuccess, model = $model, update res = $res, config = $tempOxyIIConfig")
        if (res) {
            viewModelScope.launch {
                tempOxyIIConfig?.let {
                    repository.updateO2Config(it)
                    _o2Config.value = it
                }
                ToastUtils.showShort(R.string.settings_succeed)
            }
        } else {
            ToastUtils.showShort(R.string.settings_failed)
        }
        showLoadingView(false)
    }

}
