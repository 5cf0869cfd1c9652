package com.evvelor.baselib.events

//退出登录
class O2ClearLoginInfoEvent {
}
