package com.evvelor.baselib.data.ad

/**
 *
 * ad 弹窗广告信息
 */
data class AdInfo(
     var popupFlag: Boolean,//广告开关 true 展示 false 不展示
     var popupPictureUrl: String,//弹窗图片URL
     var jumpUrl: String,//点击外链
     var topRightIcon: String,//右上角关闭图标
     var title: String,
     var entrancePictureUrl: String
)
