/*
 * Carries a popup flag, a picture URL and a whole-number day count.
 */
package com.evvelor.baselib.data.ad

data class ExpireInfo(
    val isPopup: Boolean,
    val pictureUrl: String,
    val days: Int
)
