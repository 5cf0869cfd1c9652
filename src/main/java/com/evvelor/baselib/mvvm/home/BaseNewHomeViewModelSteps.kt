package com.evvelor.baselib.mvvm.home

import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.user.bean.RealmUserListDto

/*
 * The steps BaseNewHomeViewModel calls by name, each handing on to the block class that holds it.
 */

internal suspend fun BaseNewHomeViewModel.saveChildMembers(members: List<RealmUserListDto>) {
    CheckLocalDataDeleteMembers(this, members).run()
}

internal fun notifyLoginDataChecked(model: BaseNewHomeViewModel, onComplete: (Boolean) -> Unit) {
    CheckLocalDataUpdateTouristsCount(model, onComplete).invoke()
}

internal suspend fun checkLocalDataOnLoginInError(e: Throwable) {
    CheckLocalDataErrorHandler().run(e)
}

internal suspend fun pushDeviceInfoRemote(model: BaseNewHomeViewModel, newInfo: DeviceInfo) {
    UpdateBoundDeviceInfoAction(model, newInfo).run()
}

internal suspend fun updateMemberList2DbAsync(
    members: List<RealmUserListDto>,
    model: BaseNewHomeViewModel,
    onComplete: () -> Unit,
) {
    UpdateMemberList2DbBlock(members, model, onComplete)()
}

internal suspend fun checkUpgradeInfoRemote(device: DeviceInfo, model: BaseNewHomeViewModel) {
    CheckUpgradeInfoAction(device, model).run()
}

internal suspend fun deviceRedemptionQueryError(e: Throwable) {
    DeviceRedemptionQueryErrorHandler().run(e)
}

internal suspend fun loadDevicePersonalConfig(
    isEmptyCode: Boolean,
    model: BaseNewHomeViewModel,
    deviceInfo: DeviceInfo,
    res: (DevicePersonalConfig?) -> Unit,
    needSync: Boolean,
) {
    GetDevicePersonalConfigBlock(isEmptyCode, model, deviceInfo, res, needSync)()
}
