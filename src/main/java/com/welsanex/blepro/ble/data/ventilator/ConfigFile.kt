/*
 * Parses a fixed-layout binary ventilator configuration record into readable properties. The
 * ConfigFile constructor reads single-byte settings straight from the buffer. It hands fixed-size
 * slices, taken with copyOfRange, to nested parser classes, and each one decodes its slice in its
 * own property initializers. BLEDeviceConfiguration and WifiConfiguration split their slices
 * further into repeated 75-byte and 335-byte records. All decoding happens once, at construction,
 * and assigning to the var properties later does not change bytes.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.ByteUtils.byte2UInt
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toLong
import com.welsanex.blepro.utils.toUInt
import java.util.Date

/**
 * The buffer must hold at least 1442 bytes, the end of the server slice. A shorter array makes the
 * indexing or copyOfRange throw an IndexOutOfBoundsException during construction, so no object is
 * produced. fileName is kept as given and takes no part in parsing.
 */
class ConfigFile(val fileName: String, val bytes: ByteArray) {
    // common configurations
    var fileVersion: Int = byte2UInt(this.bytes[0])         // 文件版本
    var fileType: Int = byte2UInt(this.bytes[1])            // 文件类型
    var unit: Int = byte2UInt(this.bytes[10])               // 压强单位
    var langId: Int = byte2UInt(this.bytes[11])              // 语言ID
    var brightness: Int = byte2UInt(this.bytes[12])          // 屏幕亮度
    var autoLockScreenTime: Int = byte2UInt(this.bytes[13])      // 自动锁屏
    var volume: Int = byte2UInt(this.bytes[14])              // 音量
    var dateTimeFormat: Int = byte2UInt(this.bytes[15])          // 12/24时制
    var bluetoothSw: Int = byte2UInt(this.bytes[16])          // 蓝牙配对开关
    var wifiSw: Int = byte2UInt(this.bytes[17])              // wifi开关
    /**
     * Slices are half-open ranges, so 18 until 22 yields the four bytes at offsets 18, 19, 20 and
     * 21, one for each field AlarmTime reads.
     */
    var alarmTime: AlarmTime = AlarmTime(this.bytes.copyOfRange(18, 22))
    var reminder: Reminder = Reminder(this.bytes.copyOfRange(22, 42))
    var waterTankLedSw: Int = byte2UInt(this.bytes[42])
    /**
     * Offsets 83 to 115 give VentilationControl 32 bytes, of which it reads the first 16. The
     * later slices follow back to back: 26, 226, 1006 and 69 bytes, ending at 1442.
     */
    var ventilationControl: VentilationControl = VentilationControl(this.bytes.copyOfRange(83, 115))
    var ventilationSetting: VentilationSetting = VentilationSetting(this.bytes.copyOfRange(115, 141))
    var bleDeviceConfiguration: BLEDeviceConfiguration = BLEDeviceConfiguration(this.bytes.copyOfRange(141, 367))
    var wifiConfiguration: WifiConfiguration = WifiConfiguration(this.bytes.copyOfRange(367, 1373))
    var serverConfiguration: ServerConfiguration = ServerConfiguration(this.bytes.copyOfRange(1373, 1442))

    class AlarmTime(val bytes: ByteArray)  {
        var control: Int = ByteUtils.byte2UInt(bytes[0])          // 闹钟开关
        var status: Int = ByteUtils.byte2UInt(bytes[1])           // 闹钟状态
        var hour: Int = ByteUtils.byte2UInt(bytes[2])            // 闹钟时间-时
        var min: Int = ByteUtils.byte2UInt(bytes[3])             // 闹钟时间-分

        // The raw string is not trimmed, so it begins with a line break and keeps its source
        // indentation, which is the text ConfigFile.toString receives when it embeds this object.
        override fun toString(): String {
            return """
                AlarmTime : 
                control : $control
                status : $status
                hour : $hour
                min : $min
            """
        }
    }

    class Reminder(val bytes: ByteArray) {
        var filter: Int = ByteUtils.byte2UInt(this.bytes[0])   // 过滤器更换提醒
        var mask: Int = ByteUtils.byte2UInt(this.bytes[1])     // 面罩更换提醒
        var tube: Int = ByteUtils.byte2UInt(this.bytes[2])     // 呼吸管更换提醒
        var waterTank: Int = ByteUtils.byte2UInt(this.bytes[3])// 水箱更换提醒
        /**
         * Each stamp takes four bytes through toLong and subtracts the time-zone offset divided by
         * 1000. toString multiplies the stored value by 1000 to build a Date, so these fields hold
         * seconds. Example: if getTimeZoneOffset returns 28800000, a raw 1000000 becomes 1000000 -
         * 28800 = 971200.
         */
        var filterAlarmTimestamp: Long = toLong(this.bytes.copyOfRange(4,8)) - DateUtil.getTimeZoneOffset() / 1000  // 过滤器更换闹钟时间  需要减去时区偏移秒
        var maskAlarmTimestamp: Long = toLong(this.bytes.copyOfRange(8,12)) - DateUtil.getTimeZoneOffset() / 1000   // 面罩更换闹钟时间
        var tubeAlarmTimestamp: Long = toLong(this.bytes.copyOfRange(12,16)) - DateUtil.getTimeZoneOffset() / 1000  // 呼吸管更换闹钟时间
        var waterAlarmTimestamp: Long = toLong(this.bytes.copyOfRange(16,20)) - DateUtil.getTimeZoneOffset() / 1000 // 水箱更换报警时间

        /**
         * Each seconds value is multiplied by 1000 because Date takes milliseconds, and is then
         * formatted with the yyyy-MM-dd HH:mm:ss pattern.
         */
        override fun toString(): String {
            return """
                Reminder : 
                filter : $filter
                mask : $mask
                tube : $tube
                waterTank : $waterTank
                filterAlarmTimestamp : $filterAlarmTimestamp
                filterAlarmTime : ${DateUtil.stringFromDate(Date(filterAlarmTimestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
                maskAlarmTimestamp : $maskAlarmTimestamp
                maskAlarmTime : ${DateUtil.stringFromDate(Date(maskAlarmTimestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
                tubeAlarmTimestamp : $tubeAlarmTimestamp
                tubeAlarmTime : ${DateUtil.stringFromDate(Date(tubeAlarmTimestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
                waterAlarmTimestamp : $waterAlarmTimestamp
                waterAlarmTime : ${DateUtil.stringFromDate(Date(waterAlarmTimestamp * 1000), "yyyy-MM-dd HH:mm:ss")}
            """
        }
    }

    class VentilationControl(val bytes: ByteArray) {
        var ventilationMode: Int = byte2UInt(this.bytes[0])         // 通气模式
        var cpapPressure: Int =  byte2UInt(this.bytes[1])           // CPAP压力值
        var apapPressureMax: Int = byte2UInt(this.bytes[2])         // APAP 最大压强
        var apapPressureMin: Int = byte2UInt(this.bytes[3])         // APAP 最小压强
        var ipap: Int = byte2UInt(this.bytes[4])                    // 吸气相压力
        var epap: Int = byte2UInt(this.bytes[5])                    // 呼气相压力
        var inspiratoryTime: Int = byte2UInt(this.bytes[6])         // 吸气时间
        var respiratoryFrequency: Int = byte2UInt(this.bytes[7])    // 呼吸频率
        /**
         * riseTime and sample each take two bytes through toUInt, so offsets 8–9 and 12–13 form
         * one value each, and the single-byte fields resume at 10 and 14.
         */
        var riseTime: Int = toUInt(this.bytes.copyOfRange(8, 10))
        var iTrigger: Int = byte2UInt(this.bytes[10])               // 吸气管灵敏度
        var eTrigger: Int = byte2UInt(this.bytes[11])               // 呼气管灵敏度
        var sample: Int = toUInt(this.bytes.copyOfRange(12, 14))
        var inspiratoryTimeMax: Int = byte2UInt(this.bytes[14])
        var inspiratoryTimeMin: Int = byte2UInt(this.bytes[15])

        override fun toString(): String {
            return """
                ControlData : 
                cpapPressure : $cpapPressure
                apapPressureMax : $apapPressureMax
                apapPressureMin : $apapPressureMin
                ipap : $ipap
                epap : $epap
                inspiratoryTime : $inspiratoryTime
                respiratoryFrequency : $respiratoryFrequency
                riseTime : $riseTime
                iTrigger : $iTrigger
                eTrigger : $eTrigger
                sample : $sample
                inspiratoryTimeMax : $inspiratoryTimeMax
                inspiratoryTimeMin : $inspiratoryTimeMin
            """
        }
    }

    class VentilationSetting(val bytes: ByteArray) {
        var humidity: Int = byte2UInt(this.bytes[0])                 // 湿化层档位
        var ipr: Int = byte2UInt(this.bytes[1])                      // IPR
        var epr: Int = byte2UInt(this.bytes[2])                      // EPR
        var autoSw: Int = byte2UInt(this.bytes[3])                   // 自动升降压
        var preheatSw: Int = byte2UInt(this.bytes[4])                // 预加热
        var rampPressure: Int = byte2UInt(this.bytes[5])             // 舒尔压
        var rampTime: Int = byte2UInt(this.bytes[6])                 // 升压时间
        var tubeType: Int = byte2UInt(this.bytes[7])                 // 呼吸管类型
        var maskType: Int = byte2UInt(this.bytes[8])                 // 面罩类型
        var maskTestPressure: Int = byte2UInt(this.bytes[9])         // 面罩检测压力
        /**
         * HintSetting receives the ten bytes at offsets 10 through 19 of this 26-byte slice.
         */
        var hintParam: HintSetting = HintSetting(this.bytes.copyOfRange(10, 20))        // 报警参数设置

        override fun toString(): String {
            return """
                VentilationSetting : 
                humidity : $humidity
                ipr : $ipr
                epr : $epr
                autoSw : $autoSw
                preheatSw : $preheatSw
                rampPressure : $rampPressure
                rampTime : $rampTime
                tubeType : $tubeType
                maskType : $maskType
                maskTestPressure : $maskTestPressure
                hintParam : ${hintParam}
            """
        }
    }

    class HintSetting(val bytes: ByteArray) {
        var leakLevel: Int = byte2UInt(bytes[0])          // 漏气
        var mvLevel: Int = byte2UInt(bytes[1])            // 分钟通气量
        /**
         * vtLevel spans bytes 2 and 3, so the ten bytes hold nine levels, and the fields after it
         * read indices 4 through 9.
         */
        var vtLevel: Int = toUInt(bytes.copyOfRange(2,4))         // 潮气量(2字节)
        var rrHighLevel: Int = byte2UInt(bytes[4])        // 呼吸频率（高）
        var rrLowLevel: Int = byte2UInt(bytes[5])         // 呼吸频率（低）
        var spo2Level: Int = byte2UInt(bytes[6])          // SpO2
        var prHighLevel: Int = byte2UInt(bytes[7])        // PR（高）
        var prLowLevel: Int = byte2UInt(bytes[8])         // PR（低）
        var apneaLevel: Int = byte2UInt(bytes[9])          // 呼吸暂停

        override fun toString(): String {
            return """
                HintSetting : 
                leakLevel : $leakLevel
                mvLevel : $mvLevel
                vtLevel : $vtLevel
                rrHighLevel : $rrHighLevel
                rrLowLevel : $rrLowLevel
                spo2Level : $spo2Level
                prHighLevel : $prHighLevel
                prLowLevel : $prLowLevel
                apneaLevel : $apneaLevel
            """
        }
    }

    /**
     * Holds a count byte followed by as many 75-byte BleDeviceInfo records as both the count and
     * the slice allow. toString joins their multiline texts with commas.
     */
    class BLEDeviceConfiguration(val bytes: ByteArray) {
        var num: Int = byte2UInt(this.bytes[0])
        var devInfo: List<BleDeviceInfo>

        init {
            with(mutableListOf<BleDeviceInfo>()) {
                var offset: Int = 1
                // The loop count is the smaller of the declared count and the number of whole
                // 75-byte records after the count byte. For the 226-byte slice from ConfigFile
                // that limit is (226 - 1) / 75 = 3. So num = 5 yields three entries, num = 2
                // yields two, and num = 0 leaves devInfo empty.
                repeat(minOf(num, (bytes.size - 1) / 75)) {
                    // offset starts at 1, just past the count byte, and moves by 75 after each
                    // copy, so records come from 1 until 76, 76 until 151 and 151 until 226.
                    this.add(BleDeviceInfo(bytes.copyOfRange(offset, offset + 75)))
                    offset += 75
                }
                // The property has no initializer, so this assignment inside with is what gives
                // devInfo its value before construction ends.
                devInfo = this
            }
        }

        override fun toString(): String {
            return """
                BLEDeviceConfiguration : 
                num : $num
                devInfo.size : ${devInfo.size}
                devInfo : ${devInfo.joinToString(",")}
            """
        }
    }

    /**
     * Parses one 75-byte record: three single bytes, a six-byte MAC passed through bytesToHex, a
     * signed RSSI byte, then a length byte and a name area of up to 64 bytes.
     */
    class BleDeviceInfo(val bytes: ByteArray) {
        var channelId = byte2UInt(bytes[0])           // 信道ID
        var state = byte2UInt(bytes[1])          // 连接状态
        var type = byte2UInt(bytes[2])            // 类型
        var mac = bytesToHex(bytes.copyOfRange(3, 9))
        /**
         * Unlike its neighbours, this line uses Byte.toInt, which keeps the sign, so a stored 0xC4
         * becomes -60 rather than 196.
         */
        var rssi: Int = bytes[9].toInt()              // RSSI
        var devNameLen: Int = byte2UInt(bytes[10])     // 名称长度
        /**
         * The end index is clamped to 75, the record size, so the name covers at most 64 bytes
         * even if devNameLen is larger. A devNameLen of 0 gives an empty range and an empty
         * string. String(ByteArray) decodes with the platform default charset before trimStr runs.
         */
        var devName: String = HexString.trimStr(String(bytes.copyOfRange(11, minOf(devNameLen + 11, 75))))  // 设备名称

        override fun toString(): String {
            return """
                BleDeviceInfo : 
                channelId : $channelId
                state : $state
                type : $type
                mac : $mac
                rssi : $rssi
                devNameLen : $devNameLen
                devName : $devName
            """
        }
    }

    /**
     * Uses the same count-then-records layout as BLEDeviceConfiguration, with 335-byte WifiInfo
     * records.
     */
    class WifiConfiguration(val bytes: ByteArray) {
        var num: Int = byte2UInt(this.bytes[0])
        var wifiInfo: List<WifiInfo>

        init {
            with(mutableListOf<WifiInfo>()) {
                var offset: Int = 1
                // For the 1006-byte slice, (1006 - 1) / 335 = 3, so at most three networks are
                // parsed, taken from offsets 1, 336 and 671.
                repeat(minOf(num, (bytes.size - 1) / 335)) {
                    this.add(WifiInfo(bytes.copyOfRange(offset, offset + 335)))
                    offset += 335
                }
                wifiInfo = this
            }
        }

        override fun toString(): String {
            return """
                WifiConfiguration : 
                num : $num
                wifiInfo.size : ${wifiInfo.size}
                wifiInfo : ${wifiInfo.joinToString(",")}
            """
        }
    }

    /**
     * Each text field is a length byte followed by a 64-byte area. The read stops at the stated
     * length or at the end of the area, whichever comes first.
     */
    class WifiInfo(val bytes: ByteArray) {
        var state: Int = byte2UInt(bytes[0])             // 状态    未知
        var ssidLen: Int = byte2UInt(bytes[1])           // SSID LEN
        /**
         * Example: ssidLen 5 reads bytes 2 until 7, while ssidLen 255 is clamped to 66 and reads
         * the whole 64-byte area.
         */
        var ssid: String = HexString.trimStr(String(bytes.copyOfRange(2, minOf(ssidLen + 2, 66))))  // SSID NAME
        var type: Int = byte2UInt(bytes[66])           // 类型     未知
        /**
         * This is a signed read, as in BleDeviceInfo, so a byte of 0xB0 gives -80.
         */
        var rssi: Int = bytes[67].toInt()                // RSSI
        var pwdLen: Int = byte2UInt(bytes[68])           // 密码长度
        var pwd: String = HexString.trimStr(String(bytes.copyOfRange(69, minOf(pwdLen + 69, 133))))  // 密码
        var mac: String = bytesToHex(bytes.copyOfRange(133, 139))                                // MAC
        var ipType: Int = byte2UInt(bytes[139])          // IP TYPE   未知
        var ipAddrLen: Int = byte2UInt(bytes[140])       // 未知
        /**
         * The IP, netmask and gateway strings follow the same length-plus-64-byte pattern, with
         * their length bytes at 140, 205 and 270. The gateway area ends exactly at 335, the record
         * size.
         */
        var ipAddr: String = HexString.trimStr(String(bytes.copyOfRange(141, minOf(ipAddrLen + 141, 205))))
        var netmaskAddrLen: Int = byte2UInt(bytes[205])  // 未知
        var netmaskAddr: String = HexString.trimStr(String(bytes.copyOfRange(206, minOf(netmaskAddrLen + 206, 270))))
        var gatewayAddrLen: Int = byte2UInt(bytes[270])  // 未知
        var gatewayAddr: String = HexString.trimStr(String(bytes.copyOfRange(271, minOf(gatewayAddrLen + 271, 335))))

        override fun toString(): String {
            return """
                WifiInfo :
                state : $state
                ssidLen : $ssidLen
                ssid : $ssid
                type : $type
                rssi : $rssi
                pwdLen : $pwdLen
                pwd : $pwd
                mac : $mac
                ipType : $ipType
                ipAddrLen : $ipAddrLen
                ipAddr : $ipAddr
                netmaskAddrLen : $netmaskAddrLen
                netmaskAddr : $netmaskAddr
                gatewayAddrLen : $gatewayAddrLen
                gatewayAddr : $gatewayAddr
            """
        }
    }

    /**
     * Parses a 69-byte slice: two single bytes, a length byte with an address area at offsets 3
     * through 66, and a two-byte port at 67 and 68.
     */
    class ServerConfiguration(val bytes: ByteArray) {
        var state: Int = byte2UInt(bytes[0])             // 状态 未知
        var addrType: Int = byte2UInt(bytes[1])          // 类型 未知
        var addrLen: Int = byte2UInt(bytes[2])           // 服务器地址长度
        /**
         * Clamping the end to 67 keeps the read inside the address area, so an addrLen of 100
         * reads 64 bytes and the port bytes never enter the text.
         */
        var addr: String = HexString.trimStr(String(bytes.copyOfRange(3, minOf(addrLen + 3, 67))))  // 服务器地址
        var serverPort: Int = toUInt(bytes.copyOfRange(67, 69))     // 端口

        override fun toString(): String {
            return """
                ServerConfiguration : 
                state : $state
                addrType : $addrType
                addrLen : $addrLen
                addr : $addr
                serverPort : $serverPort
            """
        }
    }

    /**
     * trimIndent runs on the finished string, after the nested toString texts are inserted, so
     * their lines count toward the common indent. With outer lines at 12 spaces, the nested lines
     * lose 12 and keep their extra indentation.
     */
    override fun toString(): String {
        return """
            ConfigFile : 
            fileVersion : $fileVersion
            fileType : $fileType
            unit : $unit
            langId : $langId
            brightness : $brightness
            autoLockScreenTime : $autoLockScreenTime
            volume : $volume
            dateTimeFormat : $dateTimeFormat
            bluetoothSw : $bluetoothSw
            wifiSw : $wifiSw
            alarmTime : $alarmTime
            reminder : $reminder
            waterTankLedSw : $waterTankLedSw
            ventilationControl : ${ventilationControl}
            ventilationSetting : ${ventilationSetting}
            bleDeviceConfiguration : $bleDeviceConfiguration
            wifiConfiguration : $wifiConfiguration
            serverConfiguration : $serverConfiguration
        """.trimIndent()
    }
}
