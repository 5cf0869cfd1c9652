/*
 * Stores one sensor recording in Realm: three byte arrays hold two-byte samples for SpO2, pulse
 * rate and temperature, alongside a start date, a name built from the start time, a note and a
 * state flag. Every instance method decodes its array into shorts again on each call and derives
 * series, counts, averages, extremes or formatted temperatures from that copy, with nothing
 * cached. The companion holds the shared state of the single active recording (recordingId,
 * recordingState and currentSecond), mostly changed in the callbacks of asynchronous Realm
 * transactions. updateRecord does nothing until createRecord has set recordingId, and updateState
 * or stopExit end the recording by marking the stored record finished or invalid and clearing that
 * shared state.
 */
package com.evvelor.checkpod.objs.realm

import android.os.Handler
import android.util.Log
import com.evvelor.checkpod.ble.utils.toSignedShort
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.activity.IxnedexApplication
import com.evvelor.ixnedex.objects.Constant
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Each sample array stores one value per two bytes, and every reader divides the size by 2, so a
 * trailing odd byte is ignored.
 */
open class CkPodAppRecord : RealmObject {
    @PrimaryKey
    var id:String = ""
    var name:String = ""
    var deviceName:String = ""
    /**
     * Start time of the recording; getEndTimer, and through it the finished/invalid choice,
     * measure from this value.
     */
    var date: Date = Date()
    /**
     * Raw SpO2 samples, two bytes each; the length of this array alone sets the duration reported
     * by getEndTimer.
     */
    var spo2Array:ByteArray = byteArrayOf()
    var prArray:ByteArray = byteArrayOf()
    var state:Byte = 0 //0: invalid record; 2: finished recording
    /**
     * Temperature samples, two bytes each, read by the formatters as tenths of a degree Celsius;
     * values of 299 or less are skipped by every temperature statistic.
     */
    var tempArray:ByteArray = byteArrayOf()
    var isDelete:Boolean = false

    var note:String = ""

    /**
     * No-argument constructor, which Realm needs to build objects when reading; it leaves each
     * field empty or at the current time.
     */
    constructor(){
        id = ""
        name = ""
        deviceName = ""
        date = Date()
        spo2Array = ByteArray(0)
        prArray = ByteArray(0)
        tempArray = ByteArray(0)
        note = ""
    }

    /**
     * Only sets the flag; the object is not removed from the Realm.
     */
    fun deleteRec(){
        isDelete = true
    }

    /**
     * Builds a new record for device dev from the current local time; each part after the year is
     * padded to two digits (month 3 becomes "03"), so name reads year, month, day, hour, minute,
     * second with no separators.
     */
    constructor(dev:String){
        val nowDate = LocalDateTime.now()
        val year = nowDate.year
        var month = nowDate.monthValue
        var day = nowDate.dayOfMonth
        var hour = nowDate.hour
        var minute = nowDate.minute
        var second = nowDate.second

        val monthStr = if (month < 10) "0${month}" else "$month"
        val dayStr = if (day < 10) "0${day}" else "$day"
        val hourStr = if (hour < 10) "0${hour}" else "$hour"
        val minuteStr = if (minute < 10) "0${minute}" else "$minute"
        val secondStr = if (second < 10) "0${second}" else "$second"

        name = "${year}${monthStr}${dayStr}${hourStr}${minuteStr}${secondStr}"

        id = "${dev}${name}"

        Log.d("CkPodDeviceRecord","constructor : id == $id")

        deviceName = dev

        // date comes from the same nowDate as name, converted through the system time zone, so the
        // stored instant and the name agree.
        date = Date.from(nowDate.atZone(ZoneId.systemDefault()).toInstant())

        Log.d(TAG,"constructor : date == ${Utils.getDateStr(date,"HH:mm:ss MMM dd, yyyy",Locale.US)}")

    }



    /**
     * Returns the start time in milliseconds plus one second per two-byte SpO2 sample; 120 bytes
     * give 60 samples and date.time + 60000. It exceeds date.time only when spo2Array holds at
     * least two bytes.
     */
    fun getEndTimer():Long{
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2
        return date.time + recLength * 1000
    }

    //=========================For Statistics Usage=============
    fun getStatisticsDuration():Short{
        // Counts decoded SpO2 samples from 1 to 89 inclusive and returns the count; for samples
        // 95, 88, 0, 89 the result is 2.
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2
        var spo2Shorts = ShortArray(recLength)

        for (i in 0 until recLength){
            // toSignedShort combines each byte pair into one value, which is narrowed to Short;
            // the same decoding is repeated in every reader below.
            spo2Shorts[i] = spo2Arr[i*2].toSignedShort(spo2Arr[i*2+1]).toShort()
        }
        val validList = arrayListOf<Short>()
        for (i in 0 until recLength){
            if (spo2Shorts[i] in 1..89) {
                validList.add(spo2Shorts[i])
            }
        }

        return validList.size.toShort()
    }
    //========================== SPO2 ===============================
    fun getAvgSpo2():Short{
        // Averages only the positive samples and truncates, so 97 and 98 give 97; with no positive
        // sample average() is NaN and 0 is returned.
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2

        var spo2Shorts = ShortArray(recLength)

        for (i in 0 until recLength){
            spo2Shorts[i] = spo2Arr[i*2].toSignedShort(spo2Arr[i*2+1]).toShort()
        }
        val validList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (spo2Shorts[i] > 0)
                validList.add(spo2Shorts[i])
        }
        return if (validList.average().isNaN()) 0 else validList.average().toInt().toShort()
    }
    /**
     * Returns every decoded SpO2 sample in recording order, zeros and negatives included, as a new
     * array.
     */
    fun getO2Array():ShortArray{
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2

        var spo2Shorts = ShortArray(recLength)

        for (i in 0 until recLength){
            spo2Shorts[i] = spo2Arr[i*2].toSignedShort(spo2Arr[i*2+1]).toShort()
        }
        return spo2Shorts
    }
    /**
     * Largest positive sample, or 0 when no sample is positive.
     */
    fun geMaxSpo2():Short{
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2

        var spo2Shorts = ShortArray(recLength)

        for (i in 0 until recLength){
            spo2Shorts[i] = spo2Arr[i*2].toSignedShort(spo2Arr[i*2+1]).toShort()
        }
        val validList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (spo2Shorts[i] > 0)
                validList.add(spo2Shorts[i])
        }
        return if (validList.maxOrNull() == null) 0 else validList.maxOrNull()!!
    }
    /**
     * Zeros are filtered first so they never become the minimum; 0 is returned only when no sample
     * is positive.
     */
    fun geMinSpo2():Short{
        val spo2Arr = spo2Array.copyOf()
        val recLength = spo2Arr.size / 2

        var spo2Shorts = ShortArray(recLength)

        for (i in 0 until recLength){
            spo2Shorts[i] = spo2Arr[i * 2].toSignedShort(spo2Arr[i * 2 + 1]).toShort()
        }
        val validList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (spo2Shorts[i] > 0)
                validList.add(spo2Shorts[i])
        }
        return if (validList.minOrNull() == null) 0 else validList.minOrNull()!!
    }

    //=========================  PR =================================
    fun getHRArray():ShortArray{
        // Decodes prArray exactly as the SpO2 readers decode spo2Array, with no filtering.
        val prArr = prArray.copyOf()
        val recLength = prArr.size / 2

        var prShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            prShorts[i] = prArr[i*2].toSignedShort(prArr[i*2+1]).toShort()
        }
        return prShorts
    }
    fun getAvgPR():Short{
        // Same positive-only, truncating average as the SpO2 one; returns 0 when no pulse sample
        // is positive.
        val prArr = prArray.copyOf()
        val recLength = prArr.size / 2

        var prShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            prShorts[i] = prArr[i*2].toSignedShort(prArr[i*2+1]).toShort()
        }
        val prList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (prShorts[i] > 0)
                prList.add(prShorts[i])
        }
        return if (prList.average().isNaN()) 0 else prList.average().toInt().toShort()
    }
    fun geMaxPR():Short{
        // Largest positive pulse sample, or 0 when none is positive.
        val prArr = prArray.copyOf()
        val recLength = prArr.size / 2

        var prShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            prShorts[i] = prArr[i * 2].toSignedShort(prArr[i * 2 + 1]).toShort()
        }
        val prList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (prShorts[i] > 0)
                prList.add(prShorts[i])
        }
        return if (prList.maxOrNull() == null) 0 else prList.maxOrNull()!!
    }
    fun geMinPR():Short{
        // Smallest positive pulse sample, or 0 when none is positive.
        val prArr = prArray.copyOf()
        val recLength = prArr.size / 2

        var prShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            prShorts[i] = prArr[i * 2].toSignedShort(prArr[i * 2 + 1]).toShort()
        }
        val prList = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (prShorts[i] > 0)
                prList.add(prShorts[i])
        }
        return if (prList.minOrNull() == null) 0 else prList.minOrNull()!!
    }

    //=========================== Temperature ============================
    fun getTempShortArray():ShortArray{
        // Every decoded temperature, including values the statistics skip.
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i*2].toSignedShort(tempArr[i*2+1]).toShort()
        }
        return tempShorts
    }
    fun getValidTempArray():ShortArray{
        // Keeps samples above 299 in their original order; 0, 365, 299, 370 gives 365, 370.
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i*2].toSignedShort(tempArr[i*2+1]).toShort()
        }
        val validTemps = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (tempShorts[i] > 299)
                validTemps.add(tempShorts[i])
        }
        return validTemps.toShortArray()
    }

    /**
     * Returns the index of the highest temperature above 299, or -1 if none; the strict comparison
     * keeps the earliest of equal maxima, so 0, 365, 370, 370 gives 2.
     */
    fun getLastTempPosition():Int{
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        var maxTempIndex = -1
        // Starting the running maximum at 299 makes the second test also enforce the floor of 300.
        var maxTempValue: Short = 299
        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i*2].toSignedShort(tempArr[i*2+1]).toShort()
            if (tempShorts[i]>299 && tempShorts[i]>maxTempValue){
                maxTempValue = tempShorts[i]
                maxTempIndex = i
            }
        }
        return maxTempIndex
    }

    /**
     * Returns the decoded temperature at position, which must lie in 0 until size/2; a -1 from
     * getLastTempPosition throws ArrayIndexOutOfBoundsException, so callers must check it first.
     */
    fun getLastTempData(position: Int):Short{
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)
        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i*2].toSignedShort(tempArr[i*2+1]).toShort()
        }
        return tempShorts[position]
    }

    fun getAvgTemp():Short{
        // Truncating average of samples above 299; 365 and 370 give 367, and no valid sample gives
        // 0.
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i*2].toSignedShort(tempArr[i*2+1]).toShort()
        }
        val validTemps = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (tempShorts[i] > 299)
                validTemps.add(tempShorts[i])
        }
        return if (validTemps.average().isNaN()) 0 else validTemps.average().toInt().toShort()
    }
    fun getMaxTemp():Short{
        // Highest temperature above 299, or 0 when none qualifies.
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i * 2].toSignedShort(tempArr[i * 2 + 1]).toShort()
        }
        val validTemps = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (tempShorts[i] > 299)
                validTemps.add(tempShorts[i])
        }
        return if (validTemps.maxOrNull() == null) 0 else validTemps.maxOrNull()!!
    }
    fun getMinTemp():Short{
        // Lowest temperature above 299, so zero readings never become the minimum; 0 means none
        // qualified.
        val tempArr = tempArray.copyOf()
        val recLength = tempArr.size / 2

        var tempShorts = ShortArray(recLength)

        for (i in 0 until recLength){
            tempShorts[i] = tempArr[i * 2].toSignedShort(tempArr[i * 2 + 1]).toShort()
        }
        val validTemps = mutableListOf<Short>()
        for (i in 0 until recLength){
            if (tempShorts[i] > 299)
                validTemps.add(tempShorts[i])
        }
        return if (validTemps.minOrNull() == null) 0 else validTemps.minOrNull()!!
    }

    fun getCelsiusTemp():String{
        // Formats tenths by integer division and remainder: 367 gives "36" + "." + "7"; with no
        // valid temperature the result is "0.0".
        val avgTemp = getAvgTemp()
        return "${avgTemp/10}.${avgTemp%10}"
    }
    fun getCelsiusTemp(temp:Short):String{
        return "${temp/10}.${temp%10}"
    }
    fun getFahrenheitTemp():String{
        // 32 + t*9/50 equals 32 + (t/10)*9/5; 370 gives 32 + 66.6 = 98.6, printed with one
        // decimal. No valid temperature gives "32.0".
        return DecimalFormat("#.0").format(32 + getAvgTemp() * 9 / 50.0f)
    }

    fun getFahrenheitTemp(temp:Short):String{
        return DecimalFormat("#.0").format(32 + temp * 9 / 50.0f)
    }

    companion object{
        const val TAG = "CkPodAppRecord"
        var recordingState = 0 //0: idle; 1: record created; 2: data appended
        var currentSecond = 0
        /**
         * Id of the record being written; while it is empty, updateRecord, updateState and
         * stopExit skip their transactions.
         */
        var recordingId:String = ""

        /**
         * Inserts a record for Constant.deviceName asynchronously. recordingId and currentSecond
         * are set inside the transaction block, while recordingState becomes 1 only in the success
         * callback; an error only prints the stack trace.
         */
        fun createRecord(){
            IxnedexApplication.exRealm.executeTransactionAsync({
                val dev = Constant.deviceName
                val rec = CkPodAppRecord(dev)
                // copyToRealm stores a managed copy; only the id of the unmanaged rec is kept
                // afterwards.
                it.copyToRealm(rec)
                recordingId = rec.id
                currentSecond = 0

            },{
                recordingState = 1
                Log.d(TAG,"CkPodAppRecord created!")
            },{
                it.printStackTrace()
            })
        }
        /**
         * Appends one batch to each of the three arrays of the active record; += builds a new
         * array holding old plus new bytes and writes it back. If no record has the id, the
         * transaction still succeeds and recordingState still becomes 2.
         */
        fun updateRecord(spo2ByteArray: ByteArray,prByteArray: ByteArray,tempByteArray:ByteArray){
            if (recordingId.isNotEmpty()){
                IxnedexApplication.exRealm.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id",recordingId).findFirst()
                    if (record != null) {
                        record.spo2Array += spo2ByteArray
                        record.prArray +=  prByteArray
                        record.tempArray += tempByteArray

                        // currentSecond counts appended batches, not bytes, and grows only when
                        // the record was found.
                        currentSecond++
                    }
                },{
                    recordingState = 2
                },{
                    it.printStackTrace()
                })

            }
        }
        /**
         * Sets the note of the record with this id and posts runnable to mHandler after a
         * successful commit; with an empty id or on error the runnable is never posted.
         */
        fun updateNote(id:String,note:String,mHandler: Handler,runnable: Runnable){
            if (id.isNotEmpty()){
                IxnedexApplication.exRealm.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id",id).findFirst()
                    if (record != null) {
                        record.note = note
                    }
                },{
                    mHandler.post(runnable)
                },{
                    it.printStackTrace()
                })

            }
        }
        /**
         * Marks the record finished (2) when it holds samples, else invalid (0). Success
         * and error both clear recordingId, so a new recording can start. With no active id, only
         * the state is reset.
         */
        fun updateState(){
            if (recordingId.isNotEmpty()){
                IxnedexApplication.exRealm.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id",recordingId).findFirst()
                    if (record != null) {
                        // True exactly when spo2Array has two or more bytes, so a record without
                        // SpO2 samples is marked 0 even when the other arrays hold data.
                        if (record.getEndTimer() > record.date.time)
                            record.state = 2
                        else
                            record.state = 0
                    }
                },{
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                },{
                    it.printStackTrace()
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                })

            }else{
                recordingState = 0
            }

        }
        /**
         * Works like updateState() but posts runnable after the success reset; on error, or with
         * no active id, the state is reset but runnable is not posted.
         */
        fun updateState(mHandler: Handler,runnable: Runnable){
            if (recordingId.isNotEmpty()){
                IxnedexApplication.exRealm.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id",recordingId).findFirst()
                    if (record != null) {
                        if (record.getEndTimer() > record.date.time)
                            record.state = 2
                        else
                            record.state = 0
                    }
                },{
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    mHandler.post(runnable)
                },{
                    it.printStackTrace()
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                })

            }else{
                recordingState = 0
            }

        }

        /**
         * Marks the active record like updateState, clears the shared state and then ends the
         * process with exitProcess(0) from either callback; with no active id it returns without
         * exiting.
         */
        fun stopExit(){
            if (recordingId.isNotEmpty()){
                IxnedexApplication.exRealm.executeTransactionAsync({
                    val record = it.where(CkPodAppRecord::class.java).equalTo("id",recordingId).findFirst()
                    if (record != null) {
                        if (record.getEndTimer() > record.date.time)
                            record.state = 2
                        else
                            record.state = 0
                    }
                },{
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    exitProcess(0)
                },{
                    currentSecond = 0
                    recordingId = ""
                    recordingState = 0
                    exitProcess(0)
                })
            }
        }

        /**
         * Static copies of the instance formatters, for temperatures not taken from a record.
         */
        fun getCelsiusTemp(temp:Short):String{
            return "${temp /10}.${temp %10}"
        }
        fun getFahrenheitTemp(temp:Short):String{
            return DecimalFormat("#.0").format(32 + temp * 9 / 50.0f)
        }

    }
}
