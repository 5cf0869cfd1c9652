/*
 * Settings view model that declares no members beyond BaseDuoekDeviceSettingViewModel.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.evvelor.jalrelia.settings.ecg.BaseDuoekDeviceSettingViewModel

class Er1BleSettingsViewModel : BaseDuoekDeviceSettingViewModel() {

}
