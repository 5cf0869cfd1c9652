/*
 * Keeps one baby sleep clip config in LiveData and changes it on behalf of the settings screen.
 * Settings held by the device are edited in place and sent over BLE; the result callback persists
 * them. Dashboard reminders and the offline reminder are written straight to the repository.
 * initBbClipConfig must run first, because every setter and the result callback do nothing while
 * the LiveData holds no value. The RR switches are saved per device while RR monitoring is on, and
 * restored when monitoring is turned back on.
 */
package com.evvelor.jalrelia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mapper.db2ble.convertToBleConfig
import com.evvelor.baselib.repository.Repository
import com.evvelor.common.util.unit.TempUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.BabySleepClipSettingListener
import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BabySleepClipConfig
import kotlinx.coroutines.launch

class BabySleepClipSettingViewModel : BaseDeviceSettingViewModel(), BabySleepClipSettingListener {

	/**
	 * Setters change this same object in place, so one object is shown, sent to the device and
	 * saved.
	 */
	var _config: MutableLiveData<BabySleepClipConfig> = MutableLiveData()
	val config: LiveData<BabySleepClipConfig>
		get() = _config

	fun initBbClipConfig(device: DeviceInfo) {
		viewModelScope.launch {
			// The collection runs until viewModelScope is cancelled. Each emission replaces the
			// LiveData value, including null emissions.
			repository.getBabySleepClipConfigFlow(device.deviceName, device.mac).collect { config ->
				LogUtils.d("BabySleepClipConfig config=$config")
				_config.value = config
				config?.apply {
					// remember the RR switches while RR monitoring is on, so they can be restored later
					if (this.rrMonitoring) {
						// Saving only while rrMonitoring is true means the stored switches reflect
						// the last state in which monitoring was on. Turning monitoring off
						// therefore leaves the earlier values in place.
						dataStoreUtils.putData(AppSettingReminderDSKey.BB_MONITOR_LAST_DEVICE_RR_LIGHT_SWITCH.buildKeyWithDeviceInfo(device), this.lightSwitchRR)
						dataStoreUtils.putData(AppSettingReminderDSKey.BB_MONITOR_LAST_DASH_RR_SWITCH.buildKeyWithDeviceInfo(device), this.rrDashReminder)
					}
				}
			}
		}
	}


	fun toggleOfflineReminder(enabled: Boolean) {
		_config.value?.apply {
			offlineReminder = enabled
			viewModelScope.launch {
				repository.updateBabySleepClipConfig(this@apply)
			}
		}
	}

	/**
	 * The config is requested again from the device whatever the result. The in-memory object,
	 * already edited by the BLE setter, is written to the repository only when res is true.
	 */
	override fun onReceiveSetConfigResult(model: Int, res: Boolean) {
		LpBleUtil.getConfig(model)
		if (res) {
			viewModelScope.launch {
				_config.value?.apply {
					repository.updateBabySleepClipConfig(this)
				}
			}
		}
	}


    fun toggleLampWork(enabled: Boolean) {
        _config.value?.apply {
            // Enabled maps to 0 and disabled maps to 255.
            this.lampWorkTime = if (enabled) 0 else 255
            BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 9))
        }
    }

    /**
     * This change goes to the device and is saved only through onReceiveSetConfigResult. Turning
     * the light on also turns rrMonitoring on in the same object.
     */
    fun toggleRrDeviceLight(enabled: Boolean) {
        _config.value?.apply {
            this.lightSwitchRR = enabled
            if (enabled) {
                this.rrMonitoring = true
            }
            BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 1))
        }
    }

    /**
     * Dash reminders are not sent to the device; they are saved to the repository directly.
     */
    fun toggleRrDashReminder(enabled: Boolean) {
        viewModelScope.launch {
            _config.value?.apply {
                this.rrDashReminder = enabled
                if (enabled) {
                    this.rrMonitoring = true
                }
                repository.updateBabySleepClipConfig(this@apply)

            }

        }
    }

    /**
     * Example: saved light true and dash false, with current light false and dash true. The
     * light-on command is sent, dash becomes false, rrMonitoring becomes true, and the whole
     * object is saved. When nothing was saved, both switches default to false.
     */
    fun toggleRrMonitoring(device: DeviceInfo, enabled: Boolean) {
        _config.value?.apply {
            if (enabled) {
                // restore the RR switches saved the last time monitoring was on
                val lastRrDeviceLightSwitch = dataStoreUtils.getData(AppSettingReminderDSKey.BB_MONITOR_LAST_DEVICE_RR_LIGHT_SWITCH.buildKeyWithDeviceInfo(device), false)
                val lastRrDashSwitch = dataStoreUtils.getData(AppSettingReminderDSKey.BB_MONITOR_LAST_DASH_RR_SWITCH.buildKeyWithDeviceInfo(device), false)
                if (lastRrDeviceLightSwitch != this.lightSwitchRR) {
                    // The light goes through toggleRrDeviceLight because it lives on the device
                    // and needs a BLE command; the dash switch is set directly below.
                    toggleRrDeviceLight(lastRrDeviceLightSwitch)
                }
                if (lastRrDashSwitch != this.rrDashReminder) {
                    this.rrDashReminder = lastRrDashSwitch
                }
            } else {
                toggleRrDeviceLight(false)
                this.rrDashReminder = false
            }
            // This runs after the restore, so disabling ends with rrMonitoring false even though
            // toggleRrDeviceLight may have set it true.
            this.rrMonitoring = enabled
            viewModelScope.launch {
                repository.updateBabySleepClipConfig(this@apply)
            }
        }
    }

	fun setRrLow(low: Int) {
        viewModelScope.launch {
            _config.value?.apply {
                this.rrLow = low
                BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 6))
            }
        }
    }

    fun setRrHigh(high: Int) {
        viewModelScope.launch {
            _config.value?.apply {
                this.rrHigh = high
                BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 7))
            }
        }
    }


	fun toggleLieDownDeviceLight(enabled: Boolean) {
        _config.value?.apply {
            this.lightSwitchLieDown = enabled
            BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 1))
        }
    }

	fun toggleLieDownDashReminder(enabled: Boolean) {
		viewModelScope.launch {
			_config.value?.apply {
				this.lieDownDashReminder = enabled
				repository.updateBabySleepClipConfig(this@apply)
			}

		}
    }

	fun setLieDownWarningSensitive(value: Int) {
		LogUtils.d("setLieDownWarningSensitive $value")
		_config.value?.apply {
			this.lieDownWarningSensitive = value
			BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 8))
		}
    }


    fun toggleTempDashReminder(enabled: Boolean) {
		viewModelScope.launch {
			_config.value?.apply {
				this.tempDashReminder = enabled
				repository.updateBabySleepClipConfig(this@apply)
			}
		}
    }

    fun setTempLow(low: Float, isCelsius: Boolean) {
        viewModelScope.launch {
            _config.value?.apply {
                // The stored threshold is always in Celsius; a Fahrenheit input is converted
                // before it is sent. setTempHigh does the same.
                this.tempLow = if (!isCelsius) TempUtils.getFahrenheitToCelsius(low).toFloat() else low
                LogUtils.d("温度 ${this.tempLow}")
                BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 4))
            }
        }
    }

    fun setTempHigh(high: Float, isCelsius: Boolean) {
        viewModelScope.launch {
            _config.value?.apply {
                this.tempHigh = if (!isCelsius) TempUtils.getFahrenheitToCelsius(high).toFloat() else high
                BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 5))
            }
        }
    }

    fun toggleDeviceLightKickOff(enabled: Boolean) {
	    viewModelScope.launch {
		    _config.value?.apply {
			    this.lightSwitchKickOff = enabled
			    BleControl.setBabySleepClipConfig(model, convertToBleConfig(this, 1))
		    }
	    }
    }
}
