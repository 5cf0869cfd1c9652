/*
 * Receives write progress and result: a progress fraction after each packet and the full path on
 * success, while failure reports only the negative code and type byte, without the path.
 */
package com.evvelor.ixnedex.bluetooth;

public interface WriteFileListener {


    // 异常错误码，一般为app代码错误
    byte ERR_CODE_EXP = -4;

    // 普通错误码，一般为无法建立蓝牙连接
    byte ERR_CODE_NORMAL = -1;

    // 忙错误码，一般为已经存在写文件或者同步线程
    byte ERR_CODE_BUSY = -3;

    // 超时错误码，一般为超时未返回响应消息
    byte ERR_CODE_TIMEOUT = -2;

    /**
     * 写文件成功回调接口
     */

    void onWriteSuccess(String fullFilePath, byte type);

    /**
     * 写文件失败回调接口，其中包含错误码
     */

    void onWriteFailed(byte errCode, byte type);

    /**
     * 写文件过程中，一个数据包成功后的回调，用于刷新进度条
     */

    void onWritePartFinished(String fullFilePath, byte type, float progress);
}
