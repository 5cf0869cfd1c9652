/*
 * Handles an interval pick by storing it as the shared average-measure mode, sending it to the
 * device config and showing its label.
 */
package com.evvelor.bpw.fragment

import com.evvelor.bp.R
import com.evvelor.bp.utils.ToastUtils
import com.evvelor.bpw.data.Bp2wConstant

class IntervalSelectListener(private val fragment: BpwSettingsFragment) : (Int) -> Unit {

    override fun invoke(i: Int) {
        // The mode is the index plus one, so index 0 stores mode 1; the raw index still picks the
        // toast label.
        Bp2wConstant.avgMeasureMode = (i + 1).toByte()
        fragment.toSetX3IntervalConfig(Bp2wConstant.avgMeasureMode)
        val intervalKey = fragment.mContext.resources.getStringArray(R.array.bpw_interval_values)
        ToastUtils.show(fragment.mContext, intervalKey[i])
    }

}
