/*
 * A device settings ViewModel that adds nothing to BaseDeviceSettingViewModel.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class Pc100DeviceSettingViewModel : BaseDeviceSettingViewModel()
