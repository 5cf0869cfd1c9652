/*
 * Names the home tabs; only HISTORY allows reading files.
 */
package com.evvelor.baselib.mvvm.home

/**
 * 所有HomeFragment的枚举名
 */
enum class FragmentName(val readFileEnable: Boolean) {
    HISTORY(true), HEALTH(false), DASHBOARD(false), MINE(false)
}
