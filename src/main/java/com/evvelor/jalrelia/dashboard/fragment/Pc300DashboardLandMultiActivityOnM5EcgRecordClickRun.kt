/*
 * Suspending hook that only refreshes the activity's recording-state UI.
 */
package com.evvelor.jalrelia.dashboard.fragment

private suspend fun onM5EcgRecordClickRun(activity: Pc300DashboardLandMultiActivity) {
    activity.updateRecordingStateUI()
}
