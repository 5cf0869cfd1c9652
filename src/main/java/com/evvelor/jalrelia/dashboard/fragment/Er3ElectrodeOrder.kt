/*
 * Compares two ER3 electrodes by enum declaration order: negative when the first comes earlier,
 * zero when equal.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.measure.ecg.er3.ER3Electrode

internal object Er3ElectrodeOrder : Function2<ER3Electrode, ER3Electrode, Int> {
    override fun invoke(e1: ER3Electrode, e2: ER3Electrode): Int {
        return e1.ordinal - e2.ordinal
    }
}
