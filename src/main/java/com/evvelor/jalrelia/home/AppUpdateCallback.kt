/*
 * Starts a Play in-app update only when one is available, allowed for the given type, and stale
 * enough: at least 3 days when version is 1, otherwise 30. Before the flow starts, it stores the
 * current time under key in the activity's preferences. In every other case it only logs.
 */
package com.evvelor.jalrelia.home

import com.blankj.utilcode.util.LogUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.evvelor.baselib.utils.sp.putLong
import com.evvelor.baselib.utils.sp.sp

class AppUpdateCallback(
    private val version: Int,
    private val appUpdateType: Int,
    private val activity: HomeActivity,
    private val key: String
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // A null staleness becomes -1, which never reaches either threshold. For example, 10
            // days passes when version is 1 but fails when it is 2.
            if ((info.clientVersionStalenessDays() ?: -1) >= (if (version == 1) 3 else 30) &&
                info.isUpdateTypeAllowed(appUpdateType)
            ) {
                activity.sp().putLong(key, System.currentTimeMillis())
                // Request the update.
                activity.appUpdateManager?.startUpdateFlow(
                    info, activity, AppUpdateOptions.newBuilder(appUpdateType).build()
                )
                return
            }
        }
        LogUtils.d("No Update available")
    }
}
