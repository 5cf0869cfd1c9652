/*
 * Receives the outcome of a Bluetooth connection attempt: onConnectSuccess, or onConnectFailed
 * with one of the negative codes declared here.
 */
package com.evvelor.ixnedex.bluetooth;

public interface BTConnectListener {

    // 异常错误码，一般为app代码错误
    byte ERR_CODE_EXP = -3;
    // 普通错误码，一般为无法建立蓝牙连接
    byte ERR_CODE_NORMAL = -1;
    // 超时错误码，一般为超时未返回相应消息
    byte ERR_CODE_TIMEOUT = -2;

    /**
     * 连接成功回调接口
     */

    void onConnectSuccess();

    /**
     * 连接失败回调接口，其中包含错误码
     */

    void onConnectFailed(byte errCode);

}
