/*
 * Holds a downloaded file's bytes, name and source device, with a type taken from the content, and
 * prints them as an indented summary.
 */
package com.evvelor.ktble.ble.objs

class KtBleFile(name:String, content: ByteArray, deviceName:String) {
    var name: String = name
    /**
     * The type is the second content byte, sign-extended to Int; content shorter than two bytes
     * throws here.
     */
    var type: Int = content[1].toInt()
    var size: Int = content.size
    var content: ByteArray = content
    var deviceName: String = deviceName
    override fun toString(): String{
        return "\n" +
                "            download file:\n" +
                "            file name: $name\n" +
                "            file type: $type\n" +
                "            file size: $size\n" +
                "            device name: $deviceName\n" +
                "        "
    }
}
