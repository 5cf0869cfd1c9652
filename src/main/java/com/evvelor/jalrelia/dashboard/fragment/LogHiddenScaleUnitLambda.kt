/*
 * A singleton one-argument function that only logs the scale unit it receives.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Lambda

internal object LogHiddenScaleUnitLambda : Lambda<Unit>(1),(Int)-> Unit{
    override fun invoke(p1: Int) {
        LogUtils.e("setScaleUnit :$p1")
        return
    }

}
