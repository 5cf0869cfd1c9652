/*
 * Wraps a downloaded BLE file's raw bytes with their file name and device name. It takes the type
 * and size from the bytes, and toString lays these out as indented lines.
 */
package com.evvelor.baselib.dto

class KtBleFile(name: String, content: ByteArray, deviceName: String) {

    var name: String    //文件名称
    var type: Int       //文件类型
    var size: Int       //文件大小
    var content: ByteArray  //原始数据
    var deviceName: String  //设备名称

    init {
        this.name = name
        // The type is the second byte, so content needs at least two bytes or this throws.
        this.type = content[1].toInt()
        this.size = content.size
        this.content = content
        this.deviceName = deviceName
    }

    /**
     * The raw content bytes are left out of the text.
     */
    override fun toString(): String {
        return "\n" +
                "            download file:\n" +
                "            file name: ${name}\n" +
                "            file type: ${type}\n" +
                "            file size: ${size}\n" +
                "            device name: ${deviceName}\n" +
                "        "
    }
}
