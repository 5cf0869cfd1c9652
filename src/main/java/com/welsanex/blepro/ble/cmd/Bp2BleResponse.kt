/*
 * Decodes BLE reply bytes in two shapes. BleResponse reads a framed message: a command byte at
 * index 1, a type byte at index 3, a two-byte length at indexes 5 and 6, and a content slice that
 * starts at index 7. CmbData walks a run of entries, each made of a one-byte key, a one-byte
 * length and that many value bytes. It stores key 1 as an integer battery level and keys 2 to 23
 * as trimmed strings, and skips any other key. All parsing happens in the constructors, so each
 * field is ready as soon as the object exists.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.HexString
import com.welsanex.blepro.utils.toUInt

class Bp2BleResponse {
    /**
     * The array needs at least 7 bytes, because the length is read from indexes 5 and 6 and
     * copyOfRange(5, 7) throws on a shorter array. Bytes 0, 2 and 4 are not read here.
     */
    class BleResponse(var bytes: ByteArray) {
        var cmd: Int = ByteUtils.byte2UInt(bytes[1])
        var type = bytes[3]
        var len: Int =
            bytes.copyOfRange(5, 7).toUInt()
        /**
         * The content stays empty when len is zero or less, or when the declared length would run
         * past the array. For example, with 10 bytes a len of 5 needs 12 bytes, so content is
         * empty. A len of 3 gives bytes 7 to 9. Any bytes after len + 7 are left out.
         */
        var content: ByteArray = if (len<=0 || len + 7 > bytes.size) {
            byteArrayOf()
        } else {
            bytes.copyOfRange(
                7,
                len+7
            )// 获取指定坐标间的字节数据
        }
    }

    /**
     * Each field stays at its default ("" or 0) unless its key appears in the bytes.
     */
    class CmbData(val bytes: ByteArray) {
        var fwVersion = ""
        var sn = ""
        var swVersion = ""
        var deviceType = ""
        var cmei = ""
        var productToken = ""
        var mac = ""
        var system = ""
        var cpuModel = ""
        var romStorageSize = ""
        var ramStorageSize = ""
        var networkType = ""
        var locationInfo = ""
        var deviceVendor = ""
        var deviceBrand = ""
        var deviceModel = ""
        var bluetoothMacAddress = ""
        var powerSupplyMode = ""
        var moduleType = ""
        var moduleVendor = ""
        var moduleBrand = ""
        var moduleModel = ""
        var batteryLevel: Int = 0

        init {
            // This is the read cursor. Each entry moves it past its two header bytes and then past
            // its value.
            var index = 0
            // Reads entries until the bytes run out; each entry takes at least two bytes.
            for (i in 0 until bytes.size / 2) {
                // Parsing stops when fewer than two bytes remain for the next key and length.
                if (index + 2 > bytes.size) {
                    break
                }
                val key = ByteUtils.byte2UInt(bytes[index])
                val length = ByteUtils.byte2UInt(bytes[index + 1])
                index += 2
                // A value that claims more bytes than remain ends parsing, and fields already
                // decoded keep their values. For example, the bytes [1, 1, 0x50, 3, 2, 'A', 'B']
                // set batteryLevel from [0x50] and sn to "AB". On the third pass index is 7, and 7
                // + 2 > 7 breaks the loop.
                if (index + length > bytes.size) {
                    break
                }
                // If a key repeats, the later entry overwrites the earlier one. Every branch,
                // including else, advances by the value length, so the next key is read at the
                // right place.
                when (key) {
                    1 -> {
                        // Only key 1 is decoded as a number, and all of its length bytes go to
                        // toUInt.
                        batteryLevel = bytes.copyOfRange(index, index + length).toUInt()
                        index += length
                    }
                    2 -> {
                        // String(ByteArray) decodes the bytes as UTF-8 before HexString.trimStr is
                        // applied.
                        fwVersion = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    3 -> {
                        sn = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    4 -> {
                        swVersion = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    5 -> {
                        deviceType = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    6 -> {
                        cmei = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    7 -> {
                        productToken = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    8 -> {
                        mac = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    9 -> {
                        system = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    10 -> {
                        cpuModel = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    11 -> {
                        romStorageSize = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    12 -> {
                        ramStorageSize = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    13 -> {
                        networkType = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    14 -> {
                        locationInfo = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    15 -> {
                        deviceVendor = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    16 -> {
                        deviceBrand = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    17 -> {
                        deviceModel = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    18 -> {
                        bluetoothMacAddress = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    19 -> {
                        powerSupplyMode = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    20 -> {
                        moduleType = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    21 -> {
                        moduleVendor = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    22 -> {
                        moduleBrand = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    23 -> {
                        moduleModel = HexString.trimStr(String(bytes.copyOfRange(index, index + length)))
                        index += length
                    }
                    else -> {
                        // Unknown keys are skipped by their length, which keeps the cursor aligned
                        // for any known keys that come later.
                        index += length
                    }
                }
            }
        }

        /**
         * Returns one "name : value" line per field. trimIndent removes the indentation that the
         * source layout adds to the raw string.
         */
        override fun toString(): String {
            return """
                CmbData : 
                batteryLevel : $batteryLevel
                fwVersion : $fwVersion
                sn : $sn
                swVersion : $swVersion
                deviceType : $deviceType
                cmei : $cmei
                productToken : $productToken
                mac : $mac
                system : $system
                cpuModel : $cpuModel
                romStorageSize : $romStorageSize
                ramStorageSize : $ramStorageSize
                networkType : $networkType
                locationInfo : $locationInfo
                deviceVendor : $deviceVendor
                deviceBrand : $deviceBrand
                deviceModel : $deviceModel
                bluetoothMacAddress : $bluetoothMacAddress
                powerSupplyMode : $powerSupplyMode
                moduleType : $moduleType
                moduleVendor : $moduleVendor
                moduleBrand : $moduleBrand
                moduleModel : $moduleModel
            """.trimIndent()
        }
    }
}
