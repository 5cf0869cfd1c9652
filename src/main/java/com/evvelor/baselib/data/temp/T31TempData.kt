package com.evvelor.baselib.data.temp

import java.util.Locale

/**
 * T31 体温数据实体。
 * <p>用于表示 T31 设备在某一时刻采集到的体温数值及其对应的时间点。</p>
 *
 * 字段说明：
 * <ul>
 *   <li>{@link #temp}:+ 体温值，保留一位小数（如 36.5）</li>
 *   <li>{@link #hour}:+ 测量时刻的小时部分</li>
 *   <li>{@link #minute}:+ 测量时刻的分钟部分</li>
 *   <li>{@link #second}:+ 测量时刻的秒部分</li>
 * </ul>
 */
data class T31TempData(
    val temp: Float,
    val hour: Int,
    val minute: Int,
    val second: Int
) {
    override fun toString(): String {
        return "T31TempData(temp=$temp, time=$hour:$minute:$second)"
    }

    /**
     * Example: bytes 0E 42 0C 1E 00 decode to 36.5 at 12:30:0. Bytes FF 38 give -2.0 because the
     * pair is read as a signed short. At least 5 bytes are required, and extra bytes are ignored.
     */
    companion object {
        /**
         * 从字节数组中解析出一个 T31TempData 对象
         * @param bytes 输入的 5 字节长度的字节数组，格式如下：
         *              - Byte 0-1: 温度 * 100 (大端序, 16位, 有符号)
         *              - Byte 2: 小时
         *              - Byte 3: 分钟
         *              - Byte 4: 秒
         * @return 解析后的 T31TempData 实例
         */
        fun fromHexStringFormApp(bytes: ByteArray): T31TempData {
            // 解析温度部分：取 Byte 0 和 Byte 1，组成一个 16 位有符号短整型（Short）
            // - bytes[0].toInt() and 0xFF: 将有符号字节转为无符号整数 (0..255)
            // - shl 8: 左移8位，将高位字节放到正确位置
            // - or bytes[1].toInt() and 0xFF: 合并低位字节
            // - .toShort(): 转为有符号16位短整型
            val tempInt = ((bytes[0].toInt() and 0xFF) shl 8 or (bytes[1].toInt() and 0xFF)).toShort()

            // 将整型温度值转换为浮点数，并除以 100 得到实际温度值
            // 使用 String.format 保留 1 位小数，避免浮点精度误差（例如 36.499999 → 36.5）
            val temp = String.format(Locale.US, "%.1f", tempInt.toFloat() / 100)
                .toFloat()

            // 解析时间部分：分别直接读取对应字节
            val hour = bytes[2].toInt() and 0xFF
            // Masking with 0xFF reads each time byte as 0..255, so 0x90 gives 144, not -112. The
            // value is not checked against 23 or 59.
            val minute = bytes[3].toInt() and 0xFF
            val second = bytes[4].toInt() and 0xFF

            // 返回构造好的对象
            return T31TempData(temp, hour, minute, second)
        }
    }
}
