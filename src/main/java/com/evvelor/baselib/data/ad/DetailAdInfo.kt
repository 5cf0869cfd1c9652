package com.evvelor.baselib.data.ad

/**
 * 具体广告信息
 *
 * @property title 标题
 * @property jumpUrl 跳转链接
 * @property pictureUrl 图片URL
 */
data class DetailAdInfo(
    val isPopup: Boolean,
    val type: Int,
    val title: String,
    val content: String,
    val jumpUrl: String,
    val pictureUrl: String,
    val endTime: String,
    val expand: String,

    var sn: String,
    var isShow: Boolean
)
