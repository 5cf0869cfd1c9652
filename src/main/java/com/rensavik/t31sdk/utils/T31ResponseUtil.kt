/*
 * Turns a device message, given as a hex string, into display text. mcuParseMessage uppercases the
 * message and reads the two characters at index 4–5 as the type code. It matches that code against
 * McuResponseType and hands the message to one parse function per type. Each parser reads fixed
 * two-character byte fields from index 6 on and builds its text from Android string resources.
 * getTemp and the battery parser join a high and a low byte into one 16-bit value and divide it by
 * 100.
 */
package com.rensavik.t31sdk.utils

import android.content.Context
import com.rensavik.t31sdk.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Computes high*256+low and divides by 100, rounded half-up to two decimals. For example, high
 * "0E" and low "74" give 14*256+116=3700, returned as "37.00". Non-hex input fails the require
 * with an IllegalArgumentException.
 */
fun getTemp(high: String, low: String): String {
    require(high.matches(Regex("^[0-9A-Fa-f]+$")) && low.matches(Regex("^[0-9A-Fa-f]+$"))) {
        "输入的字符串不是有效的十六进制数"
    }
    // Any failure while converting, such as a value too large for Int, is thrown again as an
    // IllegalArgumentException that keeps the original cause.
    try {
        // 将高8位和低8位的十六进制数转换为十进制数
        val highDecimal = FormatUtil.hexStringToDecimal(high)
        val lowDecimal = FormatUtil.hexStringToDecimal(low)
        // 计算高8位对应的十进制数（高8位左移8位，相当于乘以256）
        val highValue = highDecimal.toLong() * 256
        // 计算总的十进制数
        val totalValue = highValue + lowDecimal
        // 除以100，保留两位小数的精度
        val result = BigDecimal(totalValue.toDouble() / 100).setScale(2, RoundingMode.HALF_UP)
        // 返回处理后的字符串表示
        return result.toString()
    } catch (e: Exception) {
        throw IllegalArgumentException("转换过程中发生错误", e)
    }
}

// 判断消息是否为温度数据的函数
fun isTemperatureValid(message: String): Boolean {
    // 将消息转换为大写
    val message1 = message.uppercase(Locale.ROOT)
    // 提取消息中的 messageType 部分
    val messageType = message1.substring(4, 6)
    // The message needs at least 6 characters for the substring above; a code with no matching
    // entry gives null and so returns false.
    val mcResponseType = McuResponseType.entries.firstOrNull { it.code == messageType }
    // 如果是温度类型的消息，返回 true，否则返回 false
    return mcResponseType == McuResponseType.Temperature
}


/**
 * The message must be long enough for the parser chosen: reading the type needs 6 characters,
 * temperature and battery need 14, and CID needs 20.
 */
fun mcuParseMessage(message: String, context: Context): String {
    // 将消息转换为大写
    val message1 = message.uppercase(Locale.ROOT)
    // 提取消息中的 messageType 部分
    val messageType = message1.substring(4, 6)
    val mcResponseType = McuResponseType.entries.firstOrNull { it.code == messageType }
    // An unknown code returns here before dispatch; for example, code "AB" gives "未知类型: AB".
    val typeDescription = mcResponseType?.type ?: return "未知类型: $messageType"

    return when (mcResponseType) {
        McuResponseType.Temperature -> parseTypeC(message1)
        McuResponseType.Connect -> parseTypeA(message1, context)
        McuResponseType.SittingCid -> parseTypeB(message1, context)
        McuResponseType.SyncTime -> parseTypeD(message1, context)
        McuResponseType.SyncTimeResult -> parseTypeE(message1, context)
        McuResponseType.Battery -> parseTypeF(message1, context)
        McuResponseType.FF -> parseTypeL(message1, context)
        else -> "未知类型: $messageType"
    }
}

// TypeC
fun parseTypeC(message1: String): String {
    // 提取十六进制字符串的高八位和低八位
    val highHex: String = message1.substring(10, 12)  // 第11-12位
    // The temperature sits in characters 10–13, and characters 6–9 are skipped.
    val lowHex: String = message1.substring(12, 14)   // 第13-14位
    return getTemp(highHex, lowHex)
}

// TypeA
/*00 连接成功 其他连接失败*/
fun parseTypeA(message1: String, context: Context): String {
    // Only status byte "00" at index 6–7 counts as success; any other value gives the failure
    // text.
    val messageType: String = message1.substring(6, 8)
    return if (messageType == "00") {
        context.getString(R.string.connSucc)
    } else {
        context.getString(R.string.connFaile)
    }
}

// TypeD
fun parseTypeD(message1: String, context: Context): String {

    // No fields are read, because the message only signals a sync-time request.
    return context.getString(R.string.requestSyncTime)
}

fun parseTypeE(message: String, context: Context): String {
    // Same rule as parseTypeA: "00" at index 6–7 is success, and anything else is failure.
    val messageType: String = message.substring(6, 8)
    return if (messageType == "00") {
        context.getString(R.string.syncTimeSucc)
    } else {
        context.getString(R.string.syncTimeFail)
    }
}

//TypeF
fun parseTypeF(message1: String, context: Context): String {
    // Builds the level, the percentage and the voltage as one text, with the parts separated by
    // slashes.
    val stringBuilder = StringBuilder()
    val batteryLevel = message1.substring(6, 8)
    val chargingStatus = message1.substring(8, 10)
    val highByte = message1.substring(10, 12)  // 高位字节
    val lowByte = message1.substring(12, 14)  // 低位字节

    // Levels other than 00–04 add no level text, so the output then starts with the percentage.
    when (batteryLevel) {
        "00" -> stringBuilder.append(context.getString(R.string.undervoltage) + "/")
        "01" -> stringBuilder.append(context.getString(R.string.oneGridBbattery) + "/")
        "02" -> stringBuilder.append(context.getString(R.string.twoGridBbattery) + "/")
        "03" -> stringBuilder.append(context.getString(R.string.freeGridBbattery) + "/")
        "04" -> stringBuilder.append(context.getString(R.string.fourGridBbattery) + "/")
    }
    // The percentage is the raw byte shown in decimal; for example, "5A" gives 90.
    stringBuilder.append(context.getString(R.string.percentageOfBatteryCharge) + "：${FormatUtil.hexStringToDecimal(chargingStatus)}/")
    // Uses (high*256+low) with scale 2, which is an exact division by 100. For example, "01" and
    // "9A" give 410, shown as 4.10 V.
    val voltage =
        BigDecimal.valueOf((FormatUtil.hexStringToDecimal(highByte) * 0x100 + FormatUtil.hexStringToDecimal(lowByte)).toLong(), 2)
    stringBuilder.append(context.getString(R.string.batteryVoltage) + "：$voltage V")
    return stringBuilder.toString()
}

//TypeL
fun parseTypeL(message1: String, context: Context): String {

    val healthStatus = message1.substring(6, 8)
    // "01" and "02" map to hyperthermia and hypothermia; any other value, including "00", gives
    // the measure-error text.
    return when (healthStatus) {
        "01" -> context.getString(R.string.hyperthermia)
        "02" -> context.getString(R.string.hypothermia)
        else -> context.getString(R.string.measureError)
    }
}

/**
 * Reads a flag byte at index 6–7 and six data bytes after it. For each of the three lowest flag
 * bits that is set, it appends the matching high/low byte pair, with each byte shown as a binary
 * string.
 */
fun parseTypeB(message1: String, context: Context): String {
    val stringBuilder = StringBuilder()
    // hexToFourBitBinary pads only up to four digits, so a full byte keeps up to eight bits; for
    // example, "05" gives "0101" and "A5" gives "10100101".
    val byte1: String = FormatUtil.hexToFourBitBinary(message1.substring(6, 8))
    val byte2: String = FormatUtil.hexToFourBitBinary(message1.substring(8, 10))
    val byte3: String = FormatUtil.hexToFourBitBinary(message1.substring(10, 12))
    val byte4: String = FormatUtil.hexToFourBitBinary(message1.substring(12, 14))
    val byte5: String = FormatUtil.hexToFourBitBinary(message1.substring(14, 16))
    val byte6: String = FormatUtil.hexToFourBitBinary(message1.substring(16, 18))
    val byte7: String = FormatUtil.hexToFourBitBinary(message1.substring(18, 20))

    // For example, flag "05" becomes "0101", then "1010", so bits 0 and 2 are set and the CID and
    // PID pairs are appended.
    val bits =
        StringBuilder(byte1).reverse().toString()  // Reverse so that index 0 is the least significant bit
    for (i in bits.indices) {
        val isSet = bits.substring(i, i + 1) == "1"  // Check if the i-th bit is set
        // Bits above 2 are ignored; if none of the three lowest bits is set, the result is an
        // empty string.
        when (i) {
            0 -> if (isSet) stringBuilder.append(context.getString(R.string.setCidHighBye)+"："+byte2+" ，"+context.getString(R.string.lowBye) +"："+byte3+" ")
            1 -> if (isSet) stringBuilder.append(context.getString(R.string.setVidHighBye)+"："+byte4+" ，"+context.getString(R.string.lowBye)+"："+byte5+" ")
            2 ->if(isSet)stringBuilder.append(context.getString(R.string.setPidHighBye)+"："+byte6+" ，"+context.getString(R.string.lowBye)+"："+byte7+" ")
        }
    }
    return stringBuilder.toString()
}
