/*
 * Keeps one recording open at a time in the Realm database. createRecord inserts a new
 * OxySmartData row, linked to the device whose name matches GlobalData.deviceName. Each
 * updateRecordData call then appends one spo2 byte and a pulse-rate byte pair to it.
 * stopRecordData or stopExit closes it by setting its final status. currentRecordingId (-1 for
 * none) and currentSecond are the state shared between these calls, and they are only changed
 * inside executeTransactionAsync blocks, so they change when the transaction runs rather than when
 * the call returns.
 */
package com.evvelor.lib.oxysmart.objs.realm

import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.ble.util.toSignedShort
import com.evvelor.lib.oxysmart.data.GlobalData
import java.util.Date

object OxySmartDao {

    /**
     * -1 means no recording is open, and updateRecordData and stopRecordData then return without
     * touching the database.
     */
    var currentRecordingId: Long = -1
    /**
     * Counts the samples appended to the open record; closing uses it to choose status 2 when
     * above zero and 0 otherwise.
     */
    var currentSecond = 0

    /**
     * Only the id is cleared; currentSecond keeps its value until the next createRecord or stop.
     */
    fun reset() {
        currentRecordingId = -1
    }

    fun createRecord() {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync {realm ->
            val oxySmartDevice = realm.where(OxySmartDevice::class.java).equalTo("name", GlobalData.deviceName).findFirst()
            // The new id is one above the largest stored id, or 0 when the table is empty and max
            // returns null; stored ids 0 to 4 give 5.
            var newId: Long = realm.where(OxySmartData::class.java).max("id")?.let {
                it.toLong() + 1
            } ?: 0
            val record = realm.createObject(OxySmartData::class.java, newId)
            // findFirst returns null when no device has that name, so the record is then saved
            // without a device.
            record.device = oxySmartDevice
            record.date = Date()

            currentRecordingId = record.id
            currentSecond = 0
        }
    }

    /**
     * prData is read at indexes 0 and 1, so it needs at least two bytes, and the whole array is
     * appended, so each call grows prArray by prData.size.
     */
    fun updateRecordData(spo2: Byte, prData: ByteArray) {

        if (currentRecordingId == (-1).toLong())
            return

        OxySmartApplication.oxySmartRealm.executeTransactionAsync {realm ->
            val record = realm.where(OxySmartData::class.java).equalTo("id", currentRecordingId).findFirst()

            if (record != null) {
                // a sample is stored when either value is non-zero, or when the record already holds valid data
                if ((spo2 != 0.toByte()) or (toSignedShort(prData[0], prData[1]) != 0)) {
                    record.spo2Array = record.spo2Array + spo2
                    record.prArray = record.prArray + prData
                    record.status = 1
                    currentRecordingId = record.id
                    currentSecond++
                } else {
                    if (record.isDataValid()) {
                        record.spo2Array = record.spo2Array + spo2
                        record.prArray = record.prArray + prData
                        record.status = 1
                        currentRecordingId = record.id
                        currentSecond++
                    }
                }
            }
        }
    }

    fun stopRecordData() {
        if (currentRecordingId == (-1).toLong())
            return

        OxySmartApplication.oxySmartRealm.executeTransactionAsync {realm ->
            val record = realm.where(OxySmartData::class.java).equalTo("id", currentRecordingId).findFirst()

            if (record != null) {
                // A recording that never received a sample ends with status 0 instead of 2.
                if (currentSecond > 0) {
                    record.status = 2
                } else {
                    record.status = 0
                }

                currentRecordingId = (-1).toLong()
                currentSecond = 0
            }
        }
    }

    /**
     * There is no -1 check here, but createRecord never assigns -1, so with no open recording the
     * query finds nothing and only the exit follows.
     */
    fun stopExit() {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({realm ->
            val record = realm.where(OxySmartData::class.java).equalTo("id", currentRecordingId).findFirst()

            if (record != null) {
                if (currentSecond > 0) {
                    record.status = 2
                } else {
                    record.status = 0
                }

                currentRecordingId = (-1).toLong()
                currentSecond = 0
            }
        }, {
            System.exit(0)
        }, {
            System.exit(0)
        })
    }
}
