/*
 * Parses the raw bytes of an ECG file from a blood-pressure device into a Realm-stored record,
 * alongside app-side state for notes, uploads and analysis. The KtBleFile constructor, setContent
 * and setFileContent all read the same fixed offsets; assigning fileContent also goes through
 * setFileContent. bytes keeps the whole file, and wave keeps everything from offset 48 on. The
 * companion converts the 4-byte diagnose field to and from a big-endian UInt.
 */
package com.evvelor.baselib.realm.dto.bp

import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.baselib.realm.bleUtils.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * 血压心电文件结果解析
 */
open class BpwEcgResult: RealmObject {
    @PrimaryKey
    var id: Long = -1

    var fileName: String = "000000000000"
    var deviceName: String = "BP2 0000"
    var fileVersion: Int = 1
    var fileType: Int = 2
    var time: Long = 0
    var date = Date()
    var uploadState: Byte = 0
    var duration: Int = 0//文件时间
    /**
     * The default of four zero bytes makes array2Result return 0u; an array of any other length
     * would also give 0u.
     */
    var diagnose: ByteArray = ByteArray(4) // 可用 array2Result 转为结论

    var hr: Int = 0 // bytes[20:22]：平均心率
    var qrs: Int = 0 // bytes[22:24]：QRS时间
    var pvcs: Int = 0 // bytes[24:26]：PVCs
    var qtc: Int = 0  // bytes[26:28]：QTC时间
    var bpConnectMode: Int = 0 //bytes[28]：血压打开方式
    var wave: ByteArray = ByteArray(0)
    var bytes = ByteArray(0)
    @Ignore
    var filterWave : DoubleArray = DoubleArray(0)//滤波后的波形数据
    @Ignore
    var filterShortWave: ShortArray = ShortArray(0)//滤波后的波形数据
    var isRead = false //App侧是否查看过
    var isDelete = false //是否已删除

    var note: String = "" // 备注
    var name: String = ""//名称
    var isNoteUpdate: Boolean = true//备注更新了吗
    var isNameUpdate: Boolean = true //名称更新了吗

    var fileUrl: String = ""
    var deviceSn: String = ""
    var remoteId: String = ""
    var deviceType: Int = 1
    var userId: String = ""
    var measureState: String = ""
    var isUploaded = false
    var isUploading = false
    //云上位机如果展示需要的字段
    var ecgId: String = ""
    var member: String = ""
    var memberId: String = ""
    var memberIcon: String = ""
    var remark: String = ""
    var fileId = ""

    var analysisUrl = ""
    var isAnalysis = 0
    var aiDiagnosis: String = ""
    var aiSuggestion: String = ""

    constructor(): super()

    constructor(file: KtBleFile): super() {
        // The name must be at least 14 characters long, otherwise substring throws; only the first
        // 14 are kept.
        fileName = file.name.substring(0, 14)
        deviceName = file.deviceName

        bytes = file.content
        // toInt sign-extends, so a header byte of 0x80 or above becomes negative here, as it does
        // for bpConnectMode.
        fileVersion = bytes[0].toInt()
        fileType = bytes[1].toInt()
        time = ByteUtils.toUInt(bytes.copyOfRange(2, 6)).toLong()
        // time counts seconds and Date expects milliseconds, so a time of 1000 gives
        // Date(1000000).
        date = Date(time * 1000)
        duration = ByteUtils.toUInt(bytes.copyOfRange(10, 14))
        // Offsets 6 to 9 and 14 to 15 are skipped, and so is the gap from 29 to 47.
        diagnose = bytes.copyOfRange(16,20)
        hr = ByteUtils.toUInt(bytes.copyOfRange(20, 22))
        qrs = ByteUtils.toUInt(bytes.copyOfRange(22, 24))
        pvcs = ByteUtils.toUInt(bytes.copyOfRange(24, 26))
        qtc = ByteUtils.toUInt(bytes.copyOfRange(26, 28))
        bpConnectMode = bytes[28].toInt()
        // The content must hold at least 48 bytes, or copyOfRange throws; exactly 48 bytes gives
        // an empty wave.
        wave = bytes.copyOfRange(48, bytes.size)
    }

    /**
     * Repeats the constructor's parsing on an existing object, overwriting every parsed field and
     * keeping the remaining state such as notes and upload flags.
     */
    fun setContent(file: KtBleFile) {
        fileName = file.name.substring(0, 14)
        deviceName = file.deviceName
        bytes = file.content
        fileVersion = bytes[0].toInt()
        fileType = bytes[1].toInt()

        time = ByteUtils.toUInt(bytes.copyOfRange(2, 6)).toLong()
        date = Date(time * 1000)
        duration = ByteUtils.toUInt(bytes.copyOfRange(10, 14))
        diagnose = bytes.copyOfRange(16,20)
        hr = ByteUtils.toUInt(bytes.copyOfRange(20, 22))
        qrs = ByteUtils.toUInt(bytes.copyOfRange(22, 24))
        pvcs = ByteUtils.toUInt(bytes.copyOfRange(24, 26))
        qtc = ByteUtils.toUInt(bytes.copyOfRange(26, 28))
        bpConnectMode = bytes[28].toInt()
        wave = bytes.copyOfRange(48, bytes.size)
    }

    /** Whether the record still has to be uploaded to the server (not stored). */
    val isUpdataData: Boolean
        get() = !isUploaded

    /**
     * The whole file as stored in bytes; setting it parses it as setFileContent does.
     */
    var fileContent: ByteArray
        get() = bytes
        /**
         * Without JvmName, the setter would compile to the same JVM signature as
         * setFileContent(ByteArray) and clash with it.
         */
        @JvmName("putFileContent") set(value) = setFileContent(value)

    /**
     * Unlike setContent, this leaves fileName and deviceName unchanged, because it receives only
     * the bytes.
     */
    fun setFileContent(byteArray: ByteArray) {
        bytes = byteArray
        fileVersion = bytes[0].toInt()
        fileType = bytes[1].toInt()
        time = ByteUtils.toUInt(bytes.copyOfRange(2, 6)).toLong()
        date = Date(time * 1000)
        duration = ByteUtils.toUInt(bytes.copyOfRange(10, 14))
        diagnose = bytes.copyOfRange(16,20)
        hr = ByteUtils.toUInt(bytes.copyOfRange(20, 22))
        qrs = ByteUtils.toUInt(bytes.copyOfRange(22, 24))
        pvcs = ByteUtils.toUInt(bytes.copyOfRange(24, 26))
        qtc = ByteUtils.toUInt(bytes.copyOfRange(26, 28))
        bpConnectMode = bytes[28].toInt()
        wave = bytes.copyOfRange(48, bytes.size)
    }

    override fun toString(): String {
        return "BpwEcgResult(id=$id, fileName='$fileName', deviceName='$deviceName', fileVersion=$fileVersion, fileType=$fileType, time=$time, date=$date, uploadState=$uploadState, duration=$duration, diagnose=${diagnose.contentToString()}, hr=$hr, qrs=$qrs, pvcs=$pvcs, qtc=$qtc, bpConnectMode=$bpConnectMode, wave=${wave.contentToString()}, bytes=${bytes.contentToString()}, filterWave=${filterWave.contentToString()}, filterShortWave=${filterShortWave.contentToString()}, isRead=$isRead, isDelete=$isDelete, note='$note', name='$name', isNoteUpdate=$isNoteUpdate, isNameUpdate=$isNameUpdate, fileUrl='$fileUrl', deviceSn='$deviceSn', remoteId='$remoteId', deviceType=$deviceType, userId='$userId', measureState='$measureState', isUploaded=$isUploaded, isUploading=$isUploading, ecgId='$ecgId', member='$member', memberId='$memberId', memberIcon='$memberIcon', remark='$remark', fileId='$fileId', analysisUrl='$analysisUrl', isAnalysis=$isAnalysis, aiDiagnosis='$aiDiagnosis', aiSuggestion='$aiSuggestion')"
    }

    companion object{
        /**
         * Reads the four bytes most significant first, so [0x01, 0x02, 0x03, 0x04] gives
         * 0x01020304. Any array not exactly four bytes long gives 0u.
         */
        fun array2Result(byteArray: ByteArray): UInt {
            return when (byteArray.size) {
                4 -> {
                    var tem: UInt = 0u
                    for (i in byteArray.indices) {
                        // The mask removes sign extension, so a byte of -1 adds 0xFF and not
                        // 0xFFFFFFFF.
                        tem += (byteArray[i].toUInt() and 0xffu) shl ((3 - i) * 8)
                    }
                    tem
                }
                else -> {
                    0u
                }
            }
        }

        /**
         * Inverse of array2Result: 0x01020304 gives [0x01, 0x02, 0x03, 0x04], so a value written
         * through here reads back the same.
         */
        fun result2Array(diagnosis: UInt): ByteArray {
            val tem : ByteArray = ByteArray(4)
            for (i in 0..3){
                tem[i] = ((diagnosis shr ((3-i)*8)) and 0xffu).toByte()
            }
            return tem
        }
    }

}
