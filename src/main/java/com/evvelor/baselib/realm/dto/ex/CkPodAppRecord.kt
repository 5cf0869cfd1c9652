package com.evvelor.baselib.realm.dto.ex

import android.os.Handler
import android.util.Log

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.bleUtils.ByteUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.baselib.utils.Utils

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.time.LocalDateTime
import java.time.ZoneId
import `j$`.util.DesugarDate

import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

import kotlin.system.exitProcess

open class CkPodAppRecord : RealmObject {

    constructor() {
        id = ""
        name = ""
        deviceName = ""
        date = Date()
        spo2Array = byteArrayOf()
        prArray = byteArrayOf()
        tempArray = byteArrayOf()
        this.note = ""
    }

    constructor(dev: String) {
        id = ""
        name = ""
        deviceName = ""
        date = Date()
        spo2Array = byteArrayOf()
        prArray = byteArrayOf()
        tempArray = byteArrayOf()
        this.note = ""

        val time = LocalDateTime.now()
        val year = time.year
        val month = time.monthValue
        val day = time.dayOfMonth
        val hour = time.hour
        val min = time.minute
        val sec = time.second
        name = "$year" + (if (month < 10) "0$month" else "$month") + (if (day < 10) "0$day" else "$day") + (if (hour < 10) "0$hour" else "$hour") + (if (min < 10) "0$min" else "$min") + if (sec < 10) "0$sec" else "$sec"

        id = dev + name
        LogUtils.e("constructor : id == "+id)

        deviceName = dev
        date = DesugarDate.from(time.atZone(ZoneId.systemDefault()).toInstant())
        Log.d(TAG, "constructor : date == " + Utils.getDateStr(date, "HH:mm:ss MMM dd, yyyy", Locale.US))
    }

    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var deviceName: String = ""
    var date: Date = Date()
    var spo2Array: ByteArray = byteArrayOf()
    var prArray: ByteArray = byteArrayOf()
    var tempArray: ByteArray = byteArrayOf()
    var state: Byte = 0
    var isDelete: Boolean = false
    var note: String = ""


    fun getEndTimer(): Long {
        val spo2Data = spo2Array.clone()
        return date.time + spo2Data.size / 2 * 1000;
    }

    fun getStatisticsDuration(): Short {
        val spo2Data = spo2Array.clone()
        val spoCount = spo2Data.size / 2
        val spo2ShortArray = ShortArray(spoCount)
        for (index in 0 until spoCount) {
            spo2ShortArray[index] = ByteUtils.toSignedShort(spo2Data[index * 2], spo2Data[index * 2 + 1])
        }
        val spo2ValidArray = spo2ShortArray.filter { t -> t>0 && t<90 }
        var statisticsDuration : Short = 0
        statisticsDuration = spo2ValidArray.size.toShort()
        return statisticsDuration
    }

    fun getO2Array(): ShortArray {
        val spo2Data = spo2Array.clone()
        val spoCount = spo2Data.size / 2
        val spo2ShortArray = ShortArray(spoCount)
        for (index in 0 until spoCount) {
            spo2ShortArray[index] = ByteUtils.toSignedShort(spo2Data[index * 2], spo2Data[index * 2 + 1])
        }
        return spo2ShortArray
    }

    fun getAvgSpo2(): Short {
        val spo2Data = spo2Array.clone()
        val spoCount = spo2Data.size / 2
        val spo2ShortArray = ShortArray(spoCount)
        for (index in 0 until spoCount) {
            spo2ShortArray[index] = ByteUtils.toSignedShort(spo2Data[index * 2], spo2Data[index * 2 + 1])
        }
        val spo2ValidArray = spo2ShortArray.filter { t -> t >0 }
        var avgSpo2 : Short = 0
        avgSpo2 = spo2ValidArray.average().toInt().toShort()
        return avgSpo2
    }

    fun geMaxSpo2(): Short {
        val spo2Data = spo2Array.clone()
        val spoCount = spo2Data.size / 2
        val spo2ShortArray = ShortArray(spoCount)
        for (index in 0 until spoCount) {
            spo2ShortArray[index] = ByteUtils.toSignedShort(spo2Data[index * 2], spo2Data[index * 2 + 1])
        }
        var maxSpo2 : Short = 0
        val spo2ValidArray = spo2ShortArray.filter { t -> t >0 }
        maxSpo2 = spo2ValidArray.maxOrNull() ?: maxSpo2
        return maxSpo2
    }

    fun geMinSpo2(): Short {
        val spo2Data = spo2Array.clone()
        val spoCount = spo2Data.size / 2
        val spo2ShortArray = ShortArray(spoCount)
        for (index in 0 until spoCount) {
            spo2ShortArray[index] = ByteUtils.toSignedShort(spo2Data[index * 2], spo2Data[index * 2 + 1])
        }
        var minSpo2 : Short = 0
        val spo2ValidArray = spo2ShortArray.filter { t -> t >0 }
        minSpo2 = spo2ValidArray.minOrNull() ?: minSpo2
        return minSpo2
    }

    fun getHRArray(): ShortArray {
        val prData = prArray.clone();
        val prCount = prData.size / 2;
        val prShortArray = ShortArray(prCount);
        for (index in 0 until prCount) {
            prShortArray[index] = ByteUtils.toSignedShort(prData[index * 2], prData[index * 2 + 1]);
        }
        return prShortArray
    }

    fun getAvgPR(): Short {
        val prData = prArray.clone();
        val prCount = prData.size / 2;
        val prShortArray = ShortArray(prCount);
        for (index in 0 until prCount) {
            prShortArray[index] = ByteUtils.toSignedShort(prData[index * 2], prData[index * 2 + 1]);
        }
        val prValidArray = prShortArray.filter { t -> t >0 }
        var avgPR : Short = 0
        avgPR = prValidArray.average().toInt().toShort()
        return avgPR
    }

    fun geMaxPR(): Short {
        val prData = prArray.clone();
        val prCount = prData.size / 2;
        val prShortArray = ShortArray(prCount);
        for (index in 0 until prCount) {
            prShortArray[index] = ByteUtils.toSignedShort(prData[index * 2], prData[index * 2 + 1]);
        }
        var maxPR : Short = 0

        val prValidArray = prShortArray.filter { t -> t >0 }
        maxPR = prValidArray.maxOrNull() ?: maxPR


        return maxPR
    }

    fun geMinPR(): Short {
        val prData = prArray.clone();
        val prCount = prData.size / 2;
        val prShortArray = ShortArray(prCount);
        for (index in 0 until prCount) {
            prShortArray[index] = ByteUtils.toSignedShort(prData[index * 2], prData[index * 2 + 1]);
        }
        var minPR : Short = 0
        val prValidArray = prShortArray.filter { t -> t >0 }
        minPR = prValidArray.minOrNull() ?: minPR
        return minPR
    }

    fun getTempShortArray(): ShortArray {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        return tempShortArray
    }

    fun getValidTempArray(): ShortArray {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        val array = tempShortArray.filter { i -> i > 299 }.toShortArray();//绝对温度必须大于299，因为是放大10倍后的

        return array
    }

    // index of the first highest valid temperature, -1 if none
    fun getLastTempPosition(): Int{
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        var absoluteTemp: Short = 299
        var position = -1
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
            if(tempShortArray[index] > 299) {
                if (tempShortArray[index] > absoluteTemp) {
                    absoluteTemp = tempShortArray[index]
                    position = index
                }
            }
        }
        return position
    }

    fun getLastTempData(position: Int): Short {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        return tempShortArray[position];
    }

    fun getAvgTemp(): Short {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        val tempValidArray = tempShortArray.filter { t -> t > 299 }
        var avgTemp : Short = 0
        avgTemp = tempValidArray.average().toInt().toShort()
        return avgTemp
    }

    fun getMaxTemp(): Short {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        var maxTemp : Short = 0
        val tempValidArray = tempShortArray.filter { t -> t > 299 }
        maxTemp = tempValidArray.maxOrNull() ?: maxTemp

        return maxTemp
    }

    fun getMinTemp(): Short {
        val tempData = tempArray.clone();
        val tempCount = tempData.size / 2;
        val tempShortArray = ShortArray(tempCount);
        for (index in 0 until tempCount) {
            tempShortArray[index] = ByteUtils.toSignedShort(tempData[index * 2], tempData[index * 2 + 1]);
        }
        var minTemp : Short = 0
        val tempValidArray = tempShortArray.filter { t -> t > 299 }
        minTemp = tempValidArray.minOrNull() ?: minTemp

        return minTemp
    }

    fun getCelsiusTemp(): String {
        val avgTemp = getAvgTemp();
        return "" + avgTemp / 10 + "." + avgTemp % 10
    }

    fun getCelsiusTemp(temp: Short): String {
        return "" + temp / 10 + "." + temp % 10
    }

    fun getFahrenheitTemp(): String {
        val avgTemp = getAvgTemp();
        val floatTemp = 32 + avgTemp * 9 / 50F
        val pattern = "#.0"
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(floatTemp)
    }

    fun getFahrenheitTemp(temp: Short): String {
        val floatTemp = 32 + temp * 9 / 50F
        val pattern = "#.0"
        val decimalFormat = DecimalFormat(pattern)
        return decimalFormat.format(floatTemp)
    }

    fun deleteRec() {
        isDelete = true;
    }

    companion object {
        const val TAG = "CkPodAppRecord";
        var recordingState: Int = 0 //非0表示未结束，0表示结束
        var currentSecond: Int = 0 //当前计时秒数

        var recordingId: String = "" //当前录制的记录ID

        fun createRecord( deviceName: String) {
            BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                val record = CkPodAppRecord(deviceName)
                realm.copyToRealm(record)
                recordingId = record.id
                currentSecond = 0
            }, {
                recordingState = 1
                Log.d(TAG, "CkPodAppRecord created!");
            }, { error -> error.printStackTrace() })
        }

        fun updateRecord( spo2ByteArray: ByteArray, prByteArray: ByteArray, tempByteArray: ByteArray) {
            if (recordingId.isNotEmpty()) {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                    val model = realm.where(CkPodAppRecord::class.java)
                            .equalTo("id", recordingId).findFirst()
                    if (model != null) {
                        model.spo2Array = model.spo2Array + spo2ByteArray
                        model.prArray = model.prArray + prByteArray
                        model.tempArray = model.tempArray + tempByteArray
                        currentSecond += 1
                    }
                }, {
                    recordingState = 2
                }) { error ->
                    error.printStackTrace()
                }
            }
        }

        fun updateNote(id: String, note: String, mHandler: Handler, runnable: Runnable) {
            if (id.isNotEmpty()) {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                    val model = realm.where(CkPodAppRecord::class.java)
                            .equalTo("id", id).findFirst()
                    if (model != null) {
                        model.note = note
                    }
                }, { mHandler.post(runnable) }) { error -> error.printStackTrace() }
            }
        }

        fun updateState() {
            if (recordingId.isNotEmpty()) {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                    val model = realm.where(CkPodAppRecord::class.java)
                            .equalTo("id", recordingId).findFirst()
                    if (model != null) {
                        if (model.getEndTimer() > model.date.time) {
                            model.state = 2
                        } else {
                            model.state = 0
                        }
                    }
                }, {
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                }) { error ->
                    error.printStackTrace()
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                }
            } else {
                recordingState = 0
            }
        }

        fun updateState(mHandler: Handler, runnable: Runnable) {
            if (recordingId.isNotEmpty()) {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                    val model = realm.where(CkPodAppRecord::class.java)
                            .equalTo("id", recordingId).findFirst()
                    if (model != null) {
                        if (model.getEndTimer() > model.date.time) {
                            model.state = 2
                        } else {
                            model.state = 0
                        }
                    }
                }, {
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    mHandler.post(runnable)
                }) { error ->
                    error.printStackTrace()
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                }
            } else {
                recordingState = 0
            }
        }

        fun stopExit() {
            if (recordingId.isNotEmpty()) {
                BaseApplication.PUB_EX_REALM.executeTransactionAsync({ realm ->
                    val model = realm.where(CkPodAppRecord::class.java)
                            .equalTo("id", recordingId).findFirst()
                    if (model != null) {
                        if (model.getEndTimer() > model.date.time) {
                            model.state = 2
                        } else {
                            model.state = 0
                        }
                    }
                }, {
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    exitProcess(0)
                }) {
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    exitProcess(0)
                }
            }
        }

        fun getCelsiusTemp(temp: Short): String {
            return "" + temp / 10 + "." + temp % 10
        }

        fun getFahrenheitTemp(temp: Short): String {
            val floatTemp = 32 + temp * 9 / 50F
            val pattern = "#.0"
            val decimalFormat = DecimalFormat(pattern)
            return decimalFormat.format(floatTemp)
        }
    }
}
