/*
 * Device settings view model that adds nothing to BaseDeviceSettingViewModel.
 */
package com.evvelor.jalrelia.settings.viewmodel

import com.evvelor.jalrelia.settings.base.BaseDeviceSettingViewModel

class T31SettingViewModel : BaseDeviceSettingViewModel() {

}
