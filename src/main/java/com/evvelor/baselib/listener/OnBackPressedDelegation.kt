package com.evvelor.baselib.listener

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

/**
 * Contract only; how back is tied to lifecycle is left to implementers.
 */
interface OnBackPressedDelegation {
    /**
     * activity 返回按钮事件委托
     * @param activity FragmentActivity
     * @param lifecycle 绑定的生命周期
     * @param back 返回事件
     */
    fun registerOnBackPressedDelegation(activity: FragmentActivity, lifecycle: Lifecycle, back: (() -> Unit))
}
