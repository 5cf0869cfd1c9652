/*
 * Toast request carrying either literal text or a string resource id, plus a length flag.
 */
package com.jalrelia.ecgai.mvvm

data class ToastEvent(
        var content: String? = null,
        var contentResId: Int? = null,
        var showLong: Boolean = false
)
