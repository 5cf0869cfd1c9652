/*
 * Parses one recording file from a device into summary fields and a list of per-sample points. The
 * byte constructor reads header fields from the first 40 bytes, with multi-byte values
 * little-endian and the start time built from local calendar fields. It then cuts the rest into
 * fixed-size samples whose size depends on the device type stored by SpUtils. The remaining
 * methods scan sleepList for the highest, lowest and average SpO2 and pulse rate, skipping the
 * all-ones "no reading" values.
 */
package com.zalrinix.o2smart.bean

import android.content.Context
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import java.io.Serializable
import java.util.Arrays
import java.util.GregorianCalendar

class  HistoryDto : Serializable {

    var mId: Int = 0
    var mSN = ""
    var mFileName = ""
    var dataBuf: ByteArray? = null
    var mIsRead: Boolean = false
    var mIsUploaded : Boolean = false

    var mFileVer: Byte = 0
    var mDeviceMode: Byte = 0
    var mStartTime: Long = 0
    var mSize: Int = 0
    var mRecordingTime: Int = 0
    var mSleepTime: Int = 0
    var mAverageSPO2: Byte = 0
    var mLowestSPO2: Byte = 0
    var m3PercentODI: Byte = 0
    var m4PercentODI: Byte = 0
    var mPercentOfAsleepTime: Byte = 0
    var mLowSPO2Time: Int = 0
    var mDropTimes: Int = 0
    var mO2Score: Int = 0
    var mStepResult: Int = 0
    var note = ""
    /**
     * Filled only by the byte constructor; it stays empty for objects made with the no-argument
     * constructor.
     */
    val sleepList: ArrayList<SleepDataItemDto> = ArrayList()
    var isDeleted: Boolean = false
    var clickType: Boolean = false

    /**
     * Leaves every field at its default and sleepList empty, so the lowest-value queries below
     * would throw on such an object.
     */
    constructor() {

    }


    constructor(context : Context, mId: Int, dataBuf: ByteArray, mIsRead: Boolean, mFileName: String) {
        this.dataBuf = dataBuf
        this.mId = mId
        this.mFileName = mFileName
        this.mIsRead = mIsRead
        mFileVer = dataBuf[0]
        mDeviceMode = dataBuf[1]
        // Little-endian 16-bit value: bytes 0x10, 0x02 give 16 + 2*256 = 528.
        val yyyy = toByte(2) + toByteShl(3, 8)
        // Calendar months are zero-based, so the stored month is reduced by one.
        val MM = toByte(4) - 1
        val dd = toByte(5)
        val hh = toByte(6)
        val mm = toByte(7)
        val ss = toByte(8)
        // GregorianCalendar uses the default time zone, so the resulting epoch millis depend on
        // the phone's zone setting.
        mStartTime = GregorianCalendar(yyyy, MM, dd, hh, mm, ss).time.time
        // Four bytes, lowest first; a top byte of 0x80 or more makes the Int negative after the
        // 24-bit shift.
        mSize = toByte(9) or toByteShl(10, 8) or
                toByteShl(11, 16) or toByteShl(12, 24)
        mRecordingTime = toByte(13) or toByteShl(14, 8)
        mSleepTime = toByte(15) or toByteShl(16, 8)
        mAverageSPO2 = dataBuf[17]
        mLowestSPO2 = dataBuf[18]
        m3PercentODI = dataBuf[19]
        m4PercentODI = dataBuf[20]
        mPercentOfAsleepTime = dataBuf[21]
        mLowSPO2Time = toByte(22) or toByteShl(23, 8)
        mDropTimes = toByte(24)
        mO2Score = dataBuf[25].toInt()
        mStepResult = toByte(26) or toByteShl(27, 8) or toByteShl(28, 16) or toByteShl(29, 24)
        isDeleted = false
        // dataBuf needs at least 40 bytes; a shorter buffer makes this size negative and the
        // allocation throws.
        val byte2 = ByteArray(dataBuf.size - 40)
        System.arraycopy(dataBuf, 40, byte2, 0, byte2.size)
        val deviceType = SpUtils.getDeviceType(context)
        // 设备类型为0时每个点5字节，其余为10字节
        val length = if (null != deviceType && deviceType == 0) 5 else 10
        // Integer division drops a trailing partial sample: 23 bytes with 5-byte samples give 4
        // samples and 3 bytes are ignored.
        val number = byte2.size / length
        // The same buffer is overwritten for each sample and passed to every SleepDataItemDto.
        val byte3 = ByteArray(length)
        LogUtils.e(this, "点大小："+number)
        for (i in 0 until number) {
            System.arraycopy(byte2, i * length, byte3, 0, byte3.size)
            sleepList.add(SleepDataItemDto(context, byte3))
        }
    }

    /**
     * Returns byte n as an unsigned value 0..255; both helpers require dataBuf to be non-null.
     */
    private fun toByte(n: Int): Int {
        return dataBuf!![n].toInt() and 0xFF
    }

    private fun toByteShl(n: Int, m: Int): Int {
        return (dataBuf!![n].toInt() and 0xFF) shl m
    }

    override fun toString(): String {
        return ("HistoryDto("
                + "mId=" + mId
                + ", mSN='" + mSN + '\''.toString()
                + ", mFileName='" + mFileName + '\''.toString()
                + ", dataBuf=" + (if (dataBuf == null) null else Arrays.toString(dataBuf))
                + ", mIsRead=" + mIsRead
                + ", mIsUploaded=" + mIsUploaded
                + ", mFileVer=" + mFileVer
                + ", mDeviceMode=" + mDeviceMode
                + ", mStartTime=" + mStartTime
                + ", mSize=" + mSize
                + ", mRecordingTime=" + mRecordingTime
                + ", mSleepTime=" + mSleepTime
                + ", mAverageSPO2=" + mAverageSPO2
                + ", mLowestSPO2=" + mLowestSPO2
                + ", m3PercentODI=" + m3PercentODI
                + ", m4PercentODI=" + m4PercentODI
                + ", mPercentOfAsleepTime=" + mPercentOfAsleepTime
                + ", mLowSPO2Time=" + mLowSPO2Time
                + ", mDropTimes=" + mDropTimes
                + ", mO2Score='" + mO2Score + '\''.toString()
                + ", mStepResult=" + mStepResult
                + ", note='" + note + '\''.toString()
                + ", isDeleted=" + isDeleted + '\''.toString()
                + ')'.toString())
    }

    /**
     * 获取最高最低血氧值
     */
    fun getHighestLowestSpo2(isHighest : Boolean): Int {
        // The highest search starts from 0, and the lowest starts from the first sample, which
        // requires a non-empty sleepList.
        var resultSpo2 : Byte = 0
        if (!isHighest) {
            resultSpo2 = sleepList[0].mSPO2
        }
        for (i in 0..(sleepList.size - 1)) {
            if(isHighest) {
                // mSPO2 is a signed Byte, so a 0xFF reading shows up as -1 and is skipped as
                // having no value.
                if (sleepList[i].mSPO2 > resultSpo2&& sleepList[i].mSPO2 != (-1).toByte()) {
                    resultSpo2 = sleepList[i].mSPO2
                }
            } else {
                if (sleepList[i].mSPO2 < resultSpo2&& sleepList[i].mSPO2 != (-1).toByte()) {
                    resultSpo2 = sleepList[i].mSPO2
                }
            }
        }

        return resultSpo2.toInt()
    }

    /**
     * 获取最高最低脉率值
     */
    fun getHighestLowestPr(isHighest : Boolean): Int {
        // The highest search starts from 0, so it returns 0 when every sample holds the 65535
        // marker.
        var resultPr = 0
        if (!isHighest) {
            resultPr = sleepList[0].mPR
        }
        for (i in 0..(sleepList.size - 1)) {
            if(isHighest) {
                // 255 * 256 + 255 = 65535, the all-ones 16-bit value, is skipped as having no
                // reading.
                if (sleepList[i].mPR > resultPr&& sleepList[i].mPR != 255 * 256 + 255) {
                    resultPr = sleepList[i].mPR
                }
            } else {
                if (sleepList[i].mPR < resultPr) {
                    resultPr = sleepList[i].mPR
                }
            }
        }
        return resultPr
    }

    /**
     * 获取脉率平均值
     */
    fun getAveragePr(): String {
        var resultSum = 0
        var result = 0
        for(i in 0 until sleepList.size ) {
            // Example: pulse rates 60, 65535 and 70 give sum 130 over 2 samples, so the result is
            // "65". Integer division truncates.
            if (sleepList[i].mPR != 255 * 256 + 255) {
                resultSum += sleepList[i].mPR
                result ++
            }
        }
        // The count check avoids dividing by zero when there are no valid samples; an all-invalid
        // or empty list yields "0".
        return if(result == 0 || resultSum == 0) {
            "0"
        } else {
            (resultSum / result).toString()
        }
    }

}
