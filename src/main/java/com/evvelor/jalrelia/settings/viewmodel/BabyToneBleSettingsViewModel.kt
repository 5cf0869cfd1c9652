/*
 * Settings view model that declares no members beyond BaseDeviceSettingViewModel.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class BabyToneBleSettingsViewModel : BaseDeviceSettingViewModel() {
}
