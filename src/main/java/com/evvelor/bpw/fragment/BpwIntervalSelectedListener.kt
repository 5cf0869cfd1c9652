/*
 * Handles a chosen interval index: stores it one-based as a byte in Bp2wConstant.avgMeasureMode,
 * has the owning fragment apply that mode, then toasts the matching label.
 */
package com.evvelor.bpw.fragment

import com.evvelor.bp.R
import com.evvelor.bpw.data.Bp2wConstant
import com.evvelor.bp.utils.ToastUtils

internal class BpwIntervalSelectedListener(private val fragment: BpwSettingsFragment) : (Int) -> Unit {

    /**
     * 选中某个测量周期
     * @param which  一个测量周期索引位置
     */
    override fun invoke(which: Int) {
        run {
            // Index 0 becomes mode 1 and index 2 becomes mode 3.
            Bp2wConstant.avgMeasureMode = (which + 1).toByte()
            this.fragment.toSetX3IntervalConfig(Bp2wConstant.avgMeasureMode)
            val values: Array<String> = this.fragment.mContext.resources.getStringArray(R.array.bpw_interval_values)
            ToastUtils.show(this.fragment.mContext, values[which])
        }
    }
}
