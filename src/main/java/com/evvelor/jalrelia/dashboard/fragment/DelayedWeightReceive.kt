/*
 * Waits 100 ms, then passes a live reading to onWeightDataReceive only when a user is loaded,
 * needs no profile completion, and data is non-null.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.bodyfat.bean.LescaleData
import kotlinx.coroutines.delay

suspend fun WlDashboardFragment.delayedWeightReceive(data: LescaleData?){
    delay(100L)
    userData?.let { user ->
        LogUtils.e("relWeightData")
        if (needCompleteInfo(user)){
            return
        }
        if (data==null){
            return
        }

        onWeightDataReceive(data)
    }
}
