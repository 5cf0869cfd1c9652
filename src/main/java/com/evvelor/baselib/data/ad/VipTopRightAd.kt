/*
 * Immutable record of a Boolean flag, an avatar URL, an integer type and a URL.
 */
package com.evvelor.baselib.data.ad

data class VipTopRightAd(
    val flag:Boolean,
    val avatarUrl: String,
    val type:Int,
    val url:String,
)
