/*
 * Turns fixed-layout byte arrays from a blood-pressure device into readable objects. Every class
 * except KcaBpState decodes its array by position in init, reads the bytes through ByteUtils and
 * keeps the array it was built from. KcaBpState only holds the values it is given. No state is
 * shared between the classes, and each toString gives a multi-line text dump.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import java.util.Calendar

object KcaBleResponse {
    /**
     * Holds values that were decoded elsewhere, together with the source bytes, which toString
     * prints as hex.
     */
    class KcaBpState(val state: Int, val bp: Int, val sourceData: ByteArray) {
        override fun toString(): String {
            return """
                KcaBpState : 
                state : $state
                bp : $bp
                sourceData : ${sourceData.bytesToHex()}
            """.trimIndent()
        }
    }

    class KcaBpResult(val bytes: ByteArray) {
        var year: Int
        var month: Int
        var day: Int
        var hour: Int
        var min: Int
        var second: Int
        /**
         * Epoch milliseconds built from the six date fields in the default time zone of
         * Calendar.getInstance.
         */
        var date: Long  // ms
        var sys: Int
        var dia: Int
        var pr: Int
        var number: Int // 第几个
        var error: Int  // 异常
        var mode: Int   // -1 when absent
        var errorMsg: String

        init {
            val calendar = Calendar.getInstance()
            year = 2000 + ByteUtils.byte2UInt(bytes[0])
            month = ByteUtils.byte2UInt(bytes[1])
            day = ByteUtils.byte2UInt(bytes[2])
            hour = ByteUtils.byte2UInt(bytes[3])
            min = ByteUtils.byte2UInt(bytes[4])
            second = ByteUtils.byte2UInt(bytes[5])
            // The month is 1-based in the data but 0-based in Calendar, hence month-1: bytes 0x18,
            // 0x03 give year 2024 and Calendar month 2, which is March. A default lenient Calendar
            // rolls out-of-range fields over instead of throwing.
            calendar.set(year, month-1, day, hour, min, second)
            // getInstance starts from the current time and set() leaves milliseconds untouched, so
            // without this line two parses of the same record would give different date values.
            calendar.set(Calendar.MILLISECOND, 0)
            date = calendar.timeInMillis
            // Pressures take two bytes each, at 6–7 and 8–9. The array must hold at least 13
            // bytes, or the reads up to bytes[12] throw.
            sys = ByteUtils.bytes2UIntBig(bytes[6], bytes[7])
            dia = ByteUtils.bytes2UIntBig(bytes[8], bytes[9])
            pr = ByteUtils.byte2UInt(bytes[10])
            number = ByteUtils.byte2UInt(bytes[11])
            error = ByteUtils.byte2UInt(bytes[12])
            // The mode byte is optional: a 13-byte record yields -1, and a record of 14 bytes or
            // more reads bytes[13].
            mode = if (13 < bytes.size) ByteUtils.byte2UInt(bytes[13]) else -1
            // Each listed code maps to a Chinese description of the fault, with its remedy in
            // parentheses. Any other code, 0 included, gives an empty string.
            errorMsg = when (error) {
                20 -> "测量时未佩戴袖带(按正确的方式佩戴袖带进行测量)"
                19 -> "测量超时(可能病人测量过程运动导致，保持静止后重新测量)"
                15 -> "系统错误，开机后，充气泵、A/D采样、压力传感器出错，或者软件运行指针出错(重新开机启动血压测量)"
                14 -> "漏气，在漏气检测中，发现系统气路漏气(检查袖带，重新测量，若故障仍存在，联系制造商进行维修)"
                13 -> "信号饱和，由于运动或其他原因使信号幅度太大(检查患者状况，使患者手臂停止运动，保持静止重新进行测量)"
                12 -> "袖带压力过大(气路可能发生堵塞，检查气路，然后重新测量)"
                11 -> "过分运动，可能是测量时，信号中含有运动伪差或干扰太多(检查患者状况，使患者手臂停止运动，保持静止重新进行测量)"
                10 -> "超范围，可能是测量对象的血压值超过了测量范围(可能是患者的血压值超过了测量范围，保持平静重新测量)"
                9 -> "弱信号，可能是测量对象脉搏太弱或袖带过松(可能是患者脉搏太弱或袖带过松，检查患者情况，重新将袖带安放在一个合适的部位。若故障继续存在，联系制造商更新袖带)"
                8 -> "气压错误，可能是阀门无法正常打开(环境大气压力不正确，确认所处环境符合产品的规格，是否有特殊原因影响环境压力)"
                7 -> "漏气，可能是阀门或气路中漏气(袖带未按正确方法佩戴、没有连接好气路存在漏气情况，参考使用说明正确佩戴袖带，若故障继续存在，联系制造商进行维修)"
                6 -> "袖带过松，可能是袖带缠绕过松，或未接袖带(袖带未按正确方法佩戴、没有连接好气路存在漏气情况，参考使用说明正确佩戴袖带，若故障继续存在，联系制造商进行维修)"
                2 -> "自检失败(重新开机自检)"
                else -> ""
            }
        }

        override fun toString(): String {
            return """
                KcaBpResult : 
                date : $date
                year : $year
                month : $month
                day : $day
                hour : $hour
                min : $min
                second : $second
                sys : $sys
                dia : $dia
                pr : $pr
                number : $number
                error : $error
                errorMsg : $errorMsg
                mode : $mode
            """.trimIndent()
        }
    }

    class KcaNightPeriod(val bytes: ByteArray) {
        var startHour: Int
        var startMinute: Int
        var endHour: Int
        var endMinute: Int

        init {
            // Four bytes in order: start hour, start minute, end hour, end minute. Nothing checks
            // that they form valid clock times.
            startHour = ByteUtils.byte2UInt(bytes[0])
            startMinute = ByteUtils.byte2UInt(bytes[1])
            endHour = ByteUtils.byte2UInt(bytes[2])
            endMinute = ByteUtils.byte2UInt(bytes[3])
        }

        override fun toString(): String {
            return """
                KcaNightPeriod : 
                startHour : $startHour
                startMinute : $startMinute
                endHour : $endHour
                endMinute : $endMinute
            """.trimIndent()
        }
    }

    class KcaMeasureTime(val bytes: ByteArray) {
        var startHour: Int
        var startMinute: Int
        var startSecond: Int

        init {
            // Only the first three bytes are read; any extra bytes in a longer array are ignored.
            startHour = ByteUtils.byte2UInt(bytes[0])
            startMinute = ByteUtils.byte2UInt(bytes[1])
            startSecond = ByteUtils.byte2UInt(bytes[2])
        }

        override fun toString(): String {
            return """
                KcaMeasureTime : 
                startHour : $startHour
                startMinute : $startMinute
                startSecond : $startSecond
            """.trimIndent()
        }
    }

    class KcaMeasureInterval(val bytes: ByteArray) {
        var night: Int
        var day: Int

        init {
            // Night comes first in the array, at byte 0, and day follows at byte 1.
            night = ByteUtils.byte2UInt(bytes[0])
            day = ByteUtils.byte2UInt(bytes[1])
        }

        override fun toString(): String {
            return """
                KcaMeasureInterval : 
                night : $night
                day : $day
            """.trimIndent()
        }
    }
}
