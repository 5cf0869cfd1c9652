package com.evvelor.baselib.remote

/**
 * Remote-link binding status of a device relative to the current user.
 */
enum class RemoteBindState{
    // 未知状态
    UnKnow,
    // 不支持远程
    UnSupport,
    // 未绑定
    Unbind,
    // 设备被自己绑定
    BindBySelf,
    //被他人绑定
    BindByOther
}
