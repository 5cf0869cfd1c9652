/*
 * Packet-type byte constants, held as plain vals in a companion object.
 */
package com.evvelor.r1adapterlib

class PkgType {
    companion object {
        val OrderRequest: Byte = 0x00 //命令包
        val NormalResponse: Byte = 0x01 // 普通响应包
    }
}
