/*
 * Builds a Realm record from one byte block: bytes 0 to 6 give the timestamp that forms the name
 * and id, and bytes 7 to 12 the lead, spo2, pr, pi and temperature readings. The getters and the
 * two temperature properties turn the stored bytes and the tenths-of-a-degree short into display
 * values, and deleteRec only sets a private flag.
 */
package com.jalrelia.db.ex.bean

import android.util.Log
import com.evvelor.common.util.inform.ByteUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale

open class CkPodDeviceRecord : RealmObject {
    @PrimaryKey
    var id: String = ""

    var name: String = ""

    var deviceName: String = ""

    var date: Date = Date()

    var lead: Byte = 0

    @JvmField var spo2: Byte = 0

    @JvmField var pr: Byte = 0

    @JvmField var pi: Byte = 0

    @JvmField var temp: Short = 0

    private var isDelete: Boolean = false

    constructor()

    /**
     * Reads indices 0 to 12, so byteArray must hold at least 13 bytes; an out-of-range date in
     * bytes 0 to 6 makes LocalDateTime.of throw.
     */
    constructor(dev: String, byteArray: ByteArray) {
        val year = ByteUtils.toSignedInt(byteArray[0], byteArray[1])
        val month = byteArray[2]
        val day = byteArray[3]
        val hour = byteArray[4]
        val min = byteArray[5]
        val sec = byteArray[6]

        val monStr = if (month < 10) "0$month" else month.toString()
        val dayStr = if (day < 10) "0$day" else day.toString()
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minStr = if (min < 10) "0$min" else min.toString()
        val secStr = if (sec < 10) "0$sec" else sec.toString()

        name = year.toString() + monStr + dayStr + hourStr + minStr + secStr
        id = dev + name
        Log.d(TAG, "constructor : id == $id")
        deviceName = dev

        val dt = LocalDateTime.of(year, month.toInt(), day.toInt(), hour.toInt(), min.toInt(), sec.toInt())
        val instant = dt.atZone(ZoneId.systemDefault()).toInstant()
        date = Date.from(instant)

        Log.d(TAG, "constructor : date == " + getDateStr(date, "HH:mm:ss MMM dd, yyyy", Locale.US))

        this.lead = byteArray[7]
        this.spo2 = byteArray[8]
        this.pr = byteArray[9]
        this.pi = byteArray[10]

        // 温度，单位 0.1℃
        val tmp = ByteUtils.toSignedShort(byteArray[11], byteArray[12])
        this.temp = tmp
    }

    private fun getDateStr(date: Date, patten: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(patten, locale)
        return formatter.format(date)
    }

    // ---- convert common format
    fun getSpo2(): Int = ByteUtils.toInt(spo2)

    fun getPr(): Int = ByteUtils.toInt(pr)

    fun getPi(): Int = ByteUtils.toInt(pi)

    fun getTemp(): Short = temp

    val celsiusTemp: String
        get() {
            val tmp = getTemp()
            // A stored 365 gives 36 and 5, so "36.5".
            val iTmp = tmp.toInt() / 10
            val dTmp = tmp.toInt() % 10
            return iTmp.toString() + "." + dTmp.toString()
        }

    val fahrenheitTemp: String
        get() {
            val tmp = getTemp().toInt()
            // Tenths of a degree Celsius times 9/50 is Fahrenheit minus 32: 365 gives 32 + 65.7,
            // formatted as "97.7".
            val f = 32 + tmp * 9 / 50.0f
            return DecimalFormat("#.0").format(f)
        }

    /**
     * Only marks the record; nothing here removes it from Realm.
     */
    fun deleteRec() {
        isDelete = true
    }

    companion object {
        const val TAG = "CkPodDeviceRecord"
        const val CK_POD_DEVICE_RECORD_LENGTH: Int = 17
    }
}
