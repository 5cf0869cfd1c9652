/*
 * Stops the M5 wave, pauses 200 ms, then opens one of two landscape dashboard screens, chosen by
 * curIsM5.
 */
package com.evvelor.jalrelia.dashboard.fragment

import androidx.fragment.app.FragmentActivity

import com.evvelor.jalrelia.utils.AppNavigateUtil

import kotlinx.coroutines.delay

internal suspend fun stopM5WaveAndNavigate(
    fragment: Pc300DashboardFragment,
    activity: FragmentActivity
) {
    fragment.stopM5Wave()
    // curIsM5 is read after the pause, so it reflects any change made meanwhile.
    delay(200)
    if (fragment.viewModel.curIsM5) {
        AppNavigateUtil.navigatePc300DashboardLandMutilActivity(activity)
    } else {
        AppNavigateUtil.navigatePc300LandDashboardActivity(activity)
    }
}
