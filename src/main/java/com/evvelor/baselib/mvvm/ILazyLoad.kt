package com.evvelor.baselib.mvvm

/**
 * A fragment that defers its first load until it is visible.
 */
interface ILazyLoad {
    fun lazyInit()
}
