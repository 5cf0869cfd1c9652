package com.evvelor.lib.pc100.objs

data class PcStatus(val byteArray: ByteArray) {
    val status: Byte        //bit0 : 电源状态        0:关机    1:待机
    //bit1 : 测量使能        0：禁止测量    1:允许测量
    //bit3 : 测量结果状态   0：成功测量结果   1：失败测量结果
    //bit4 : 测量结果上传状态   0：测量结果有效   1：测量结果无法上传（过期或未读取）
    //bit5 : 电源状态        0：电力充足     1：电力不足
    //bit6 : 数据标识        0：自动上传数据   1：读取历史数据

    val swVer: String
        get() = "${byteArray[6].toInt() and 0xF0 shr 4}.${byteArray[6].toInt() and 0x0F}"
    val hwVer: String
        get() = "${byteArray[7].toInt() and 0xF0 shr 4}.${byteArray[7].toInt() and 0x0F}"

    init {
        // Needs at least 6 bytes here; swVer and hwVer read bytes 6 and 7 on every access and
        // throw if the array is shorter.
        status = byteArray[5]
    }
}
