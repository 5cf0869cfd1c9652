package com.evvelor.baselib.data.ad

/**
 *
 * @property title 标题
 * @property jumpUrl 跳转链接
 * @property pictureUrl 图片URL
 */
data class VipAdInfo(
    val isPopup: Boolean,
    val type: Int,
    val title: String,
    val content: String,
    val jumpUrl: String,
    val pictureUrl: String,
    val endTime: Long,
    var expand: String?
)
