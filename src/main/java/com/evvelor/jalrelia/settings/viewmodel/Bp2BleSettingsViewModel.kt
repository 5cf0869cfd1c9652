/*
 * Holds the device config read over BLE, lets the UI change the beep switch, average measure mode
 * and language, and mirrors acknowledged changes into a stored BpConfig. The device pushes a
 * Bp2Config into curBleBp2Config. The setters edit that same object and send it with
 * LpBleUtil.setBp2wSetConfig. Each successful set acknowledgment then copies three fields into the
 * stored config, persists it through repository and republishes it. initConfigState must seed the
 * stored config first, or the sync step does nothing. Wi-Fi config arrives separately and is only
 * exposed.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.R
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.setting.Bp2wBleSettingsListener
import com.evvelor.lpble.setting.BpBleSettingsListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.config.BpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("OVERRIDE_DEPRECATION")
class Bp2BleSettingsViewModel : BaseDeviceSettingViewModel(),
    BpBleSettingsListener, Bp2wBleSettingsListener {

    /**
     * The setters mutate this instance in place without calling setValue, so observers see no new
     * emission until the device reports again.
     */
    private val _curBleBp2Config = MutableLiveData<Bp2Config>()
    val curBleBp2Config: LiveData<Bp2Config>
        get() = _curBleBp2Config
    /**
     * Seeded by initConfigState and rewritten after each successful set acknowledgment, so it lags
     * the device until the acknowledgment arrives.
     */
    internal val _configState = MutableLiveData<BpConfig>()
    private val _wifiConfig = MutableLiveData<Bp2WifiConfig>()

    // Status: isMeasuring
    var isMeasuring: Boolean = false
    var position = 30

    val configState: LiveData<BpConfig>
        get() = _configState

    /**
     * A null config leaves the current value untouched; this uses setValue, so it must run on the
     * main thread.
     */
    fun initConfigState(config: BpConfig?) {
        config?.let {
            _configState.value = it
        }
    }

    /**
     * Set by any setter. Nothing in this class clears it, so every later successful set
     * acknowledgment shows the toast.
     */
    var changedConfig = false

    /**
     * Replaces the object that every setter edits and sends, so a setter called before this first
     * arrives does nothing.
     */
    override fun onReceiveBpConfigInfo(config: Bp2Config) {
        LogUtils.d("onReceiveBpConfigInfo  ")
        _curBleBp2Config.value = config
    }

    /**
     * The toast appears only after a setter has run, but the stored config is synced on every
     * successful acknowledgment.
     */
    override fun onReceiveBpSetConfigInfoSuccess(isSuccess: Boolean) {
        if (!isSuccess) return
        if(changedConfig){
            ToastUtils.showShort(R.string.settings_succeed)
        }
        fixConfigStateAfterSetSuccess()
    }

    /**
     * Handled the same way as the config acknowledgment: a failure is ignored silently, and a
     * success toasts only if a setter has run, then syncs.
     */
    override fun onReceiveBpSetHeartBeatSuccess(isSuccess: Boolean) {
        if (!isSuccess) return
        if(changedConfig){
            ToastUtils.showShort(R.string.settings_succeed)
        }
        fixConfigStateAfterSetSuccess()
    }


    /**
     * Copies avgMeasureMode, language and beepSwitch (stored as heartSoundSwitch) from the device
     * config into the stored config on the IO dispatcher, then saves and republishes it. For
     * example, setLanguage(2) followed by a success acknowledgment leaves config.language at 2 in
     * the database. If either config is null, nothing happens.
     */
    private fun fixConfigStateAfterSetSuccess() {
        // The stored object is read here on the calling thread, but it is mutated later on the IO
        // thread.
        _configState.value?.let { config ->
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    curBleBp2Config.value?.let {
                        LogUtils.d("curBleBp2Config $it")
                        config.avgMeasureMode = it.avgMeasureMode
                        config.language = it.language
                        config.heartSoundSwitch = it.beepSwitch
                        repository.updateBp2Config(config)
                        // postValue is used because this line runs on an IO thread, where setValue
                        // is not allowed.
                        _configState.postValue(config)
                    }
                }
            }
        }
    }

    val wifiConfig: LiveData<Bp2WifiConfig>
        get() = _wifiConfig

    /**
     * Events whose data is not a Bp2WifiConfig are dropped without logging.
     */
    override fun onReceiveBp2wWifiConfigSuccess(event: InterfaceEvent) {
        LogUtils.d("onReceive Bp2w Wifi Config Success")
        if (event.data is Bp2WifiConfig) {
            _wifiConfig.value = event.data as Bp2WifiConfig
        }
    }

    /**
     * Does nothing until onReceiveBpConfigInfo has supplied a config. The stored BpConfig changes
     * only after the device acknowledges the set.
     */
    fun setHeartbeatConfig(isChecked: Boolean) {
        LogUtils.d("setHeartbeatConfig isChecked=$isChecked, isMeasuring = $isMeasuring")
        curBleBp2Config.value?.run {
            beepSwitch = isChecked
            LpBleUtil.setBp2wSetConfig(model, this)
            changedConfig = true
        }
    }

    /**
     * Like setHeartbeatConfig, but it sends the average measure mode instead of the beep switch.
     */
    fun setMeasureInterval(measureMode: Int) {
        LogUtils.d("setMeasureInterval avgMeasureMode=$measureMode, isMeasuring = $isMeasuring")
        curBleBp2Config.value?.run {
            this.avgMeasureMode = measureMode
            LpBleUtil.setBp2wSetConfig(model, this)
            changedConfig = true
        }
    }

    /**
     * The language value is sent unchanged, with no range check here.
     */
    fun setLanguage(lang: Int) {
        LogUtils.d("setLanguage lang=$lang, isMeasuring = $isMeasuring")
        curBleBp2Config.value?.run {
            language = lang
            LpBleUtil.setBp2wSetConfig(model, this)
            changedConfig = true
        }
    }
}
