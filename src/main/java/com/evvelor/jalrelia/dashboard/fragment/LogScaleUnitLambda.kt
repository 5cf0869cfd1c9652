/*
 * A singleton callback that logs the given scale unit value and does nothing else.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Lambda

internal object LogScaleUnitLambda : Lambda<Unit>(1),(Int)-> Unit{
    override fun invoke(p1: Int) {
        LogUtils.e("setScaleUnit :$p1")
        return
    }

}
