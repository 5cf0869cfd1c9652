// Base of the stand-ins whose packets, both ways, are 0xAA 0x55, token, length (type and content),
// type, content, CRC8 over every byte before it (the app's PcFrameBleInterface), on the UART service:
// the PC-60FW, PC-100 and PC-300.
package device

abstract class PcFrameDevice(name: String, address: String) : BleDeviceStandIn(name, address, UART_SERVICE, UART_WRITE, UART_NOTIFY) {
    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xAA.toByte()) return -1
        if (bytes.size < 4) return 0
        return 4 + (bytes[3].toInt() and 0xFF)
    }

    protected fun frame(token: Int, type: Int, content: ByteArray = ByteArray(0)): ByteArray {
        val f = byteArrayOf(0xAA.toByte(), 0x55, token.toByte(), (content.size + 2).toByte(), type.toByte()) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }
}
