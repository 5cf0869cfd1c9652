/*
 * After 100 ms, starts measuring only when userData is present and checkInfo returns false.
 */
package com.evvelor.jalrelia.dashboard.fragment

import kotlinx.coroutines.delay

suspend fun F1FatDashboardFragment.delayedMeasuring(relData: String?) {
    delay(100)
    if (userData?.let { checkInfo(member = it) } == false) measuring(relData)
}
