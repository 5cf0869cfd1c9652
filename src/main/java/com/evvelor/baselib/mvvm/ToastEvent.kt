package com.evvelor.baselib.mvvm

/**
 * Text and string resource id are both optional and default to null. leftIcon, a drawable
 * resource, is shown before the text when set.
 */
data class ToastEvent(
        var content: String? = null,
        var contentResId: Int? = null,
        var showLong: Boolean = false,
        var leftIcon: Int? = null
)
