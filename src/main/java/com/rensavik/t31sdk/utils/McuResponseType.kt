package com.rensavik.t31sdk.utils

//返回的通知消息类型
enum class McuResponseType(val code: String, val type: String) {
    /// 连接结果
    Connect("5A", "连接结果"),
    /// 请求设置CID
    SittingCid("1D", "请求设置CID"),
    /// 返回温度数据
    Temperature("01", "返回温度数据"),
    /// 请求同步时间
    SyncTime("38", "请求同步时间"),
    /// 同步时间结果
    SyncTimeResult("37", "同步时间结果"),
    /// 电量
    Battery("B1", "电量"),
    /// 错误
    FF("FF", "错误")
}
