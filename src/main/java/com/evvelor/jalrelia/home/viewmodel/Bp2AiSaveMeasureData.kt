/*
 * Decides whose data a measurement is saved under, then hands off to saveBp2ProMeasureData or
 * saveData. When the user is logged in, model 52 saves for every member id in the server list, and
 * other models save for the current member only. When the user is logged out, the first current
 * member is passed on, which may be null.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.download.SCENE
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun Bp2AiActivityViewModel.saveMeasureData(
    model: Int,
    data: Any?,
    scene: SCENE,
    onComplete: (Any?) -> Unit
) {
    if (LoginHelper.hasLogin()) {
        if (model == 52) {// 按服务器上的全部成员保存
            val listUser = repository.getServerUserData(LoginHelper.userId)
            saveBp2ProMeasureData(
                listUser.map { it.memberId },
                data,
                scene,
                onComplete = onComplete
            )
        } else {
            repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                saveData(
                    model = model,
                    data = data,
                    it,
                    onComplete = onComplete
                )
            }?:run{
                // In this case nothing is saved and onComplete is never called.
                LogUtils.d("cur member is null")
            }

        }
    } else {
        // 未登录
        saveData(
            model = model,
            data = data,
            repository.getCurMember(LoginHelper.userId).firstOrNull(),
            onComplete = onComplete
        )
    }
}
