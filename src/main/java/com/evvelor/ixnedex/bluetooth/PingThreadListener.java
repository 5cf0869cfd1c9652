/*
 * Receives a ping result: success, or failure with a negative code. Unlike the other listeners
 * here, it also defines ERR_CODE_MONITOR (-5).
 */
package com.evvelor.ixnedex.bluetooth;

public interface PingThreadListener {
    // 异常错误码，一般为app代码错误
    byte ERR_CODE_EXP = -4;

    // 普通错误码，一般为无法建立蓝牙连接
    byte ERR_CODE_NORMAL = -1;

    // 超时错误码，一般为超时未返回相应消息
    byte ERR_CODE_TIMEOUT = -2;

    // 忙错误码，写档或者同步线程
    byte ERR_CODE_BUSY = -3;

    // 监测错误码
    byte ERR_CODE_MONITOR = -5;

    /**
     * Ping成功回调接口
     */

    void onPingSuccess();

    /**
     * Ping失败回调接口，其中包含错误码
     */

    void onPingFailed(byte errCode);

}
