/*
 * Receives the result of a parameter sync: a plain success call, or a failure call carrying one of
 * the negative codes declared here.
 */
package com.evvelor.ixnedex.bluetooth;

public interface ParaSyncThreadListener {


    // 异常错误码，一般为app代码错误
    byte ERR_CODE_EXP = -4;

    // 普通错误码，一般为无法建立蓝牙连接
    byte ERR_CODE_NORMAL = -1;

    // 忙错误码，一般为已经存在写文件或者同步线程
    byte ERR_CODE_BUSY = -3;

    // 超时错误码，一般为超时未返回响应消息
    byte ERR_CODE_TIMEOUT = -2;

    /**
     * 参数同步成功回调接口
     */

    void onParaSyncSuccess();

    /**
     * 参数同步失败回调接口，其中包含错误码
     */

    void onParaSyncFailed(byte errCode);
}
