// Base of the stand-ins whose packets, both ways, are 0xA5, token, content length (1 byte), content,
// CRC8 over every byte before it (the app's A5FrameBleInterface), on the UART service: the AOJ-20A,
// PC-80B, LPM311, PoctorM3102 and Bioland meter.
package device

abstract class A5FrameDevice(name: String, address: String) : BleDeviceStandIn(name, address, UART_SERVICE, UART_WRITE, UART_NOTIFY) {
    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0xA5.toByte()) return -1
        if (bytes.size < 3) return 0
        return 4 + (bytes[2].toInt() and 0xFF)
    }

    protected fun frame(token: Int, content: ByteArray = ByteArray(0)): ByteArray {
        val f = byteArrayOf(0xA5.toByte(), token.toByte(), content.size.toByte()) + content + byteArrayOf(0)
        f[f.size - 1] = crc8(f)
        return f
    }
}
