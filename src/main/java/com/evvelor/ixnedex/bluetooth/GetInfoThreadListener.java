/*
 * Receives the result of an info request: the returned text on success, or one of the negative
 * codes declared here on failure.
 */
package com.evvelor.ixnedex.bluetooth;

public interface GetInfoThreadListener {


    // 异常错误码，一般为app代码错误
    byte ERR_CODE_EXP = -4;

    // 普通错误码，一般为无法建立蓝牙连接
    byte ERR_CODE_NORMAL = -1;

    // 忙错误码，一般为已经存在写文件或者同步线程
    byte ERR_CODE_BUSY = -3;

    // 超时错误码，一般为超时未返回响应消息
    byte ERR_CODE_TIMEOUT = -2;

    /**
     * 获取信息成功回调接口
     */

    void onGetInfoSuccess(String data);

    /**
     * 获取信息失败回调接口，其中包含错误码
     */

    void onGetInfoFailed(byte errCode);
}
