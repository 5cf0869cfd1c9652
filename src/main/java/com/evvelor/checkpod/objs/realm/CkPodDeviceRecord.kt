package com.evvelor.checkpod.objs.realm

import android.util.Log
import com.evvelor.checkpod.ble.utils.toShort
import com.evvelor.checkpod.ble.utils.toSignedShort
import com.evvelor.checkpod.utils.Utils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.time.LocalDateTime
import java.time.ZoneId
import `j$`.util.DesugarDate
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale

open class CkPodDeviceRecord : RealmObject {

    companion object {
        const val CK_POD_DEVICE_RECORD_LENGTH = 17
        const val TAG = "CkPodDeviceRecord"
    }

    @PrimaryKey
    var id: String = ""
    var name: String = ""
    var deviceName: String = ""
    var date: Date = Date()
    var lead: Byte = 0
    private var spo2: Byte = 0
    private var pr: Byte = 0
    private var pi: Byte = 0
    var temp:Short = 0
        private set
    private var isDelete: Boolean = false

    constructor()

    // Layout: year (2 bytes), month, day, hour, minute, second, lead, spo2, pr, pi, temperature (2 bytes)
    constructor(dev:String,array:ByteArray){
        this.deviceName = dev
        val year = array[0].toSignedShort(array[1])
        val month = array[2]
        val day = array[3]
        val hour = array[4]
        val min = array[5]
        val sec = array[6]

        this.name = "$year" +
                (if (month<10) "0${month.toInt()}" else month.toString()) +
                (if (day<10) "0${day.toInt()}" else day.toString()) +
                        (if (hour<10) "0${hour.toInt()}" else hour.toString()) +
                                (if (min<10) "0${min.toInt()}" else min.toString()) +
                                        (if (sec<10) "0${sec.toInt()}" else sec.toString())
        this.id = this.deviceName + this.name
        Log.d(TAG, "constructor : id == $id")
        val localDateTime = LocalDateTime.of(year, month.toInt(), day.toInt(), hour.toInt(), min.toInt(), sec.toInt())
        this.date = DesugarDate.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
        Log.d(TAG, "constructor : date == ${Utils.getDateStr(this.date,"HH:mm:ss MMM dd, yyyy", Locale.US)}")
        this.lead = array[7]
        this.spo2 = array[8]
        this.pr = array[9]
        this.pi = array[10]
        this.temp = array[11].toSignedShort(array[12]).toShort()
    }

    fun getSpo2(): Int = toShort(spo2)

    fun getPr(): Int = toShort(pr)

    fun getPi(): Int = toShort(pi)


    fun getCelsiusTemp():String{
        return "${temp/10}.${temp%10}"
    }

    fun getFahrenheitTemp():String{
        val tempF = (temp*9/50f + 32).toDouble()

        return DecimalFormat("#.0").format(tempF)

    }
    fun deleteRec() {
        this.isDelete = true
    }
}
