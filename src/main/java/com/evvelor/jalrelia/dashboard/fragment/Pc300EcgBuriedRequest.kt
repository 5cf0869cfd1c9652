/*
 * Sends a tracking request when invoked, passing the fragment's appShareVM, the fixed value 4, the
 * ECG result's start time and its duration as a string.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.jalrelia.dashboard.viewmodel.Pc300DashboardViewModel

/**
 * Pc300 ECG 埋点请求
 */
internal class Pc300EcgBuriedRequest(
    private val fragment: Pc300DashboardFragment,
    private val result: Pc300DashboardViewModel.Pc300EcgResult
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.requestBuried(
            fragment.appShareVM,
            4,
            result.startTime,
            result.duration.toString()
        )
    }
}
