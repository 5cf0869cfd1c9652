package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.baselib.ble.lescale.LescaleBleUtils
import com.evvelor.baselib.utils.UnitUtils

/**
 * Runs each time the scale dashboard reaches RESUMED: the app's weight unit is sent to the scale
 * again, so a unit changed in the settings shows on the scale.
 */
internal fun initDataResumed(fragment: WlDashboardFragment) {
    if (!fragment.isAdded) return
    LescaleBleUtils.setScaleUnit(UnitUtils.weightUnit, LogScaleUnitLambda)
}

/**
 * Runs each time the scale dashboard reaches STARTED, also while it is hidden behind another tab.
 */
internal fun initDataStarted(fragment: WlDashboardFragment) {
    if (!fragment.isAdded) return
    LescaleBleUtils.setScaleUnit(UnitUtils.weightUnit, LogHiddenScaleUnitLambda)
}
