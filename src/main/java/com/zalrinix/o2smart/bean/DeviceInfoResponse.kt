/*
 * Decodes raw device payloads into typed fields: a binary status block read at fixed offsets
 * (boxInfo), a JSON info record (info), a framed response (BleResponse) and a real-time
 * measurement packet (RtWave). Each nested class does all of its decoding in its init block from
 * the array given to its constructor, so the fields are ready as soon as the object exists, and a
 * too-short array or a missing required JSON key makes construction throw. boxInfo and RtWave are
 * parcelled by writing only their source bytes, and their CREATOR rebuilds them through the
 * constructor, which parses the bytes again.
 */
package com.zalrinix.o2smart.bean

import android.os.Parcel
import android.os.Parcelable
import com.evvelor.lib.jalrelia.utils.MyStringUtils
import com.zalrinix.o2smart.config.ByteArrayUtils
import com.zalrinix.o2smart.tool.LogUtils
import org.json.JSONObject

class DeviceInfoResponse {

    /**
     * Fields keep their defaults unless byte 0 equals 1; once it does, the array must reach index
     * 42, or indexing and copyOfRange throw.
     */
    class boxInfo(var bytes: ByteArray) : Parcelable {
        var stationConnect = false
        var hwVerson: String = ""
        /**
         * This default, and the serialNum default, are what callers see when byte 0 isn't 1.
         */
        var fwVersion: String = "0.0.0"

        var blVersion: String = ""
        var branchCode: String = ""
        var fsVersion: String = ""
        var reserved0: String = ""
        var deviceType: String = ""
        var protocolVersion: String = ""
        var curTime: String = ""

        var protocolDataMaxLen = 0
        var reserved1: String = ""

        var len: Int = 0
        var serialNum: String = "0000000000"
        var reserved2: String = ""

        init {
            // toByte masks the byte to unsigned, so only the exact value 1 turns parsing on; any
            // other value skips the whole block.
            stationConnect = toByte(0) == 1
            if (stationConnect) {
                // Byte 1 is taken as a character code, so 0x41 gives "A".
                hwVerson = bytes[1].toChar().toString()
                // Versions are read from the highest index down: bytes 2, 3 and 4 holding 1, 2 and
                // 3 give "3.2.1".
                fwVersion = toByte(4).toString() + "." + toByte(3).toString() + "." + toByte(2).toString()
                blVersion = toByte(8).toString() + "." + toByte(7).toString() + "." + toByte(6).toString()
                // The end index is exclusive, so this reads the eight bytes at indices 10 through
                // 17.
                branchCode = bytes.copyOfRange(10, 18).toString(Charsets.UTF_8)
                fsVersion = toByte(18).toString()

                reserved0 = bytes.copyOfRange(18, 20).toString(Charsets.UTF_8)
                // Reads bytes 21 and 22 as one unsigned number, in the byte order that
                // ByteArrayUtils.toUInt uses.
                deviceType = ByteArrayUtils.toUInt(bytes.copyOfRange(21, 23)).toString()
                // Unlike the firmware and bootloader versions, this reads in ascending order:
                // bytes 23=1 and 24=0 give "1.0".
                protocolVersion = toByte(23).toString() + "." + toByte(24).toString()
                // The year comes from bytes 25 and 26; month, day, hour, minute and second each
                // come from one byte in 27 to 31, with no zero padding, so 5 prints as "5".
                curTime = ByteArrayUtils.toUInt(bytes.copyOfRange(25, 27)).toString() + "-" +
                        toByte(27) + "-" + toByte(28) + " " + toByte(29) + ":" +  toByte(30) + ":" +  toByte(31)
                protocolDataMaxLen = ByteArrayUtils.toUInt(bytes.copyOfRange(32, 34))
                reserved1 = bytes.copyOfRange(35, 38).toString(Charsets.UTF_8)
                // Byte 38 gives the length of the serial number that starts at index 39.
                len = toByte(38)
                // minOf clamps the end to the array size, so an overlong length truncates instead
                // of throwing: with a 45-byte array and len 10, the end is 45 and six bytes are
                // read.
                serialNum = bytes.copyOfRange(39, minOf(len + 39, bytes.size)).toString(Charsets.UTF_8)
                reserved2 = bytes.copyOfRange(39, 43).toString(Charsets.UTF_8)
            }
            // Logs the whole raw array in hex each time, whether or not the connected block was
            // parsed.
            LogUtils.e(this,"获取盒子信息成功："+ByteArrayUtils.bytesToHex(bytes))
        }

        /**
         * Gives the byte as 0..255, so a stored -1 becomes 255.
         */
        private fun toByte(index: Int): Int {
            return (bytes[index].toInt() and 0xFF)
        }

        override fun toString(): String {
            return "boxInfo(stationConnect=$stationConnect, hwVerson='$hwVerson', fwVersion='$fwVersion', blVersion='$blVersion', branchCode='$branchCode', fsVersion='$fsVersion', reserved0='$reserved0', deviceType='$deviceType', protocolVersion='$protocolVersion', curTime='$curTime', protocolDataMaxLen=$protocolDataMaxLen, reserved1='$reserved1', len=$len, serialNum='$serialNum', reserved2='$reserved2')"
        }


        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the raw bytes are written; every field is derived again when the object is read
         * back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object CREATOR : Parcelable.Creator<boxInfo> {
            /**
             * Rebuilding runs the constructor on the bytes read back, so the parse and the log
             * happen again.
             */
            override fun createFromParcel(parcel: Parcel) = boxInfo(
                    parcel.createByteArray())

            override fun newArray(size: Int) = arrayOfNulls<boxInfo>(size)
        }
    }


    /**
     * The bytes are decoded as UTF-8 text and parsed as a JSON object.
     */
    class info(bytes: ByteArray) {

        lateinit var infoStr: JSONObject
        lateinit var region: String
        lateinit var model: String
        lateinit var hwVersion: String
        lateinit var swVersion: String
        lateinit var btlVersion: String
        var pedTar: Int = 0
        lateinit var sn: String
        lateinit var curTime: String
        lateinit var batteryState: String
        var oxiThr: Int = 0
        lateinit var motor: String
        lateinit var mode: String
        lateinit var fileList: String

        lateinit var         mSPCPVer: String
        lateinit var         mCurBuzzer: String
        lateinit var         mCurState: String
        lateinit var         mLightingMode: String
        lateinit var         mHeartRateHighThr: String
        lateinit var         mHeartRateLowThr: String
        lateinit var         mHeartRateSwitch: String
        lateinit var         mOxiSwitch: String
        lateinit var         mBranchCode: String
        lateinit var         mFileVer: String
        lateinit var         mLightStr: String
        lateinit var         motionSwitch: String
        lateinit var         motionThr: String
        lateinit var         noValueSwitch: String
        lateinit var         noValueThr: String

        init {
            val str = String(bytes)
            infoStr = JSONObject(str)
            LogUtils.e(this, "设备信息："+infoStr)
            // getString throws JSONException when a key is absent, so these thirteen keys are all
            // required for construction to succeed.
            region = infoStr.getString("Region")
            model = infoStr.getString("Model")
            hwVersion = infoStr.getString("HardwareVer")
            swVersion = infoStr.getString("SoftwareVer")
            btlVersion = infoStr.getString("BootloaderVer")
            // The value is read as text and converted with toInt: "10000" gives 10000, while
            // "12.5" throws NumberFormatException.
            pedTar = infoStr.getString("CurPedtar").toInt()
            sn = infoStr.getString("SN")
            curTime = infoStr.getString("CurTIME")
            batteryState = infoStr.getString("CurBatState")
            oxiThr = infoStr.getString("CurOxiThr").toInt()
            motor = infoStr.getString("CurMotor")
            mode = infoStr.getString("CurMode")
            fileList = infoStr.getString("FileList")

            // optString returns an empty string for an absent key, so these lateinit fields are
            // always set, and a missing key never throws.
            mSPCPVer = infoStr.optString("SPCPVer")
            mCurBuzzer = infoStr.optString("CurBuzzer")
            mCurState = infoStr.optString("CurState")//当前状态
            mLightingMode = infoStr.optString("LightingMode")//灯板状态
            mHeartRateHighThr  = infoStr.optString("HRHighThr")//心率上限
            mHeartRateLowThr = infoStr.optString("HRLowThr")//心率下限
            mHeartRateSwitch = infoStr.optString("HRSwitch")//心率开关
            mOxiSwitch  = infoStr.optString("OxiSwitch")
            mBranchCode = infoStr.optString("BranchCode")
            mFileVer = infoStr.optString("FileVer")
            mLightStr = infoStr.optString("LightStr")
            motionSwitch = infoStr.optString("MtSW")
            motionThr = infoStr.optString("MtThr")
            noValueSwitch = infoStr.optString("IvSW") //无值报警开关
            noValueThr = infoStr.optString("IvThr") //无值报警阈值
        }

        /**
         * Every lateinit field is assigned in init, so reading them here can't hit an
         * uninitialized property.
         */
        override fun toString(): String {
            return "{region=${region}', \n" +
                    "model='$model', \n" +
                    "hwVersion='$hwVersion', \n" +
                    "swVersion='$swVersion', \n" +
                    "btlVersion='$btlVersion',\n" +
                    "pedTar=$pedTar,\n" +
                    "sn='$sn',\n" +
                    "curTime='$curTime',\n" +
                    "batteryState='$batteryState',\n" +
                    "oxiThr=$oxiThr,\n" +
                    "motor='$motor',\n" +
                    "mode='$mode',\n" +
                    "fileList='$fileList',\n" +
                    "mSPCPVer='$mSPCPVer',\n" +
                    "mCurBuzzer='$mCurBuzzer',\n" +
                    "mCurState='$mCurState',\n" +
                    "mLightingMode='$mLightingMode',\n" +
                    "mHeartRateHighThr='$mHeartRateHighThr',\n" +
                    "mHeartRateLowThr='$mHeartRateLowThr',\n" +
                    "mHeartRateSwitch='$mHeartRateSwitch',\n" +
                    "mOxiSwitch='$mOxiSwitch',\n" +
                    "mBranchCode='$mBranchCode',\n" +
                    "mFileVer='$mFileVer',\n" +
                    "mLightStr='$mLightStr',\n" +
                    "motionSwitch='$motionSwitch',\n" +
                    "motionThr='$motionThr',\n" +
                    "noValueSwitch='$noValueSwitch',\n" +
                    "noValueThr='$noValueThr'}"
        }

        /**
         * Serializes the whole parsed object, including keys that were not copied into fields.
         */
        fun getJsonString(): String{
            return infoStr.toString()
        }

    }

    /**
     * A frame has 8 bytes of overhead around its payload: a status in byte 1, a two-byte number in
     * bytes 3 and 4, and the payload from index 7. A 20-byte frame gives len 12 and content at
     * indices 7 through 18.
     */
    class BleResponse(bytes: ByteArray){

        var no: Int = 0
        var len: Int = 0
        var state = false
        var content = byteArrayOf()

        var data = byteArrayOf()

            init {
                no = ByteArrayUtils.toUInt(bytes.copyOfRange(3, 5))
                len = bytes.size - 8
                // The status counts as success only when byte 1 is zero.
                state = bytes.get(1).toInt() == 0
                content = bytes.copyOfRange( 7, len + 7)
                // Keeps a reference to the caller's array rather than a copy.
                data = bytes
                LogUtils.e(this, "响应："+ MyStringUtils.byte2hex(data))
            }
    }


    /**
     * The first four bytes are always parsed. When the packet is longer than four bytes, the
     * extended fields are read and indices up to 11 must exist.
     */
    class RtWave(bytes: ByteArray) : Parcelable {
        var bytes = bytes

        var spo2: Int = 0
        var pr: Int = 0
        var battery = 0

        //充电电池状态
        var batteryState = ""

        //状态位，保存的是字节的无符号十进制字符串
        var state = ""

        var len: Int = 0 //index 10~11
        var pi = 0 //index 5

        var batterySnoreO2 = 0 //index 7
        var batterySnoreO2State = "" //index 8
        var motion: Byte = 0 //index 9
        var piVal = 0  //index 10
        var leadState: Byte = 0  //index 11 //导联状态
        var reminderState = "" //最后一个字节中提醒状态

        init {
            // spo2 comes from byte 0, pr from the two bytes at indices 1 and 2, and battery from
            // byte 3.
            spo2 = this.bytes[0].toUInt().toInt()
            pr = ByteArrayUtils.toUInt(this.bytes.copyOfRange(1, 3))
            battery = this.bytes[3].toUInt().toInt()
            if (this.bytes.size > 4) {
                // toUByte().toString() gives the unsigned decimal text of the byte, so 0xFF
                // becomes "255".
                batteryState = this.bytes[4].toUByte().toString()
                pi = this.bytes[5].toUInt().toInt()
                state = this.bytes[6].toUByte().toString()

                len = ByteArrayUtils.toUInt(this.bytes.copyOfRange(10, 12))

                batterySnoreO2 = this.bytes[7].toUInt().toInt()
                batterySnoreO2State = this.bytes[8].toUByte().toString()
                // motion and leadState keep the raw signed byte, unlike the neighbouring fields,
                // which are converted to numbers or strings.
                motion = this.bytes[9]
                piVal = this.bytes[10].toUInt().toInt()
                leadState = this.bytes[11]
                //取最后一个字节的十六进制作为提醒状态
                val messageLength = ByteArrayUtils.bytesToHex(this.bytes).length
                reminderState = ByteArrayUtils.bytesToHex(this.bytes).substring(messageLength - 2, messageLength)
            }
            LogUtils.e(this, "内容："+ ByteArrayUtils.bytesToHex(this.bytes))
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the raw bytes are written; createFromParcel parses them again through the
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(bytes)
        }

        companion object CREATOR : Parcelable.Creator<RtWave> {
            override fun createFromParcel(parcel: Parcel) = RtWave(
                    parcel.createByteArray())

            override fun newArray(size: Int) = arrayOfNulls<RtWave>(size)
        }
    }

}
