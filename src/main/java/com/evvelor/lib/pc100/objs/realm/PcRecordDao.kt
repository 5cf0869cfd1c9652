/*
 * Writes PcRecord rows to the app's Realm in async transactions. createRecord snapshots blood
 * pressure and SpO2 from PcData. createSpo2Record stores only the latest SpO2 values, with
 * pressure and its pulse set to 0. update sets the note of a record chosen by id. Each call posts
 * the caller's runnable to its handler on success and prints the stack trace on failure.
 */
package com.evvelor.lib.pc100.objs.realm

import android.os.Handler
import android.util.Log
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.pc100.data.PcData
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

object PcRecordDao {
    /**
     * Stays -1 until a create transaction runs; that transaction sets it on Realm's background
     * thread before the success runnable is posted. reset restores -1.
     */
    var currentRecordingId: Long = -1

    fun reset() {
        currentRecordingId = -1
    }

    fun createRecord(
        handler: Handler,
        runnable: Runnable
    ) {
        // The first lambda runs as the transaction, the second on success, and the third on error.
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ realm ->
            Log.d("PcRecordDao", "PcRecordDao createRecord PcData.spo2 == ${PcData.spo2}")
            // Becomes null when no device has the name in GlobalData.deviceName, and record.device
            // is then left null.
            val device = realm.where(OxySmartDevice::class.java)
                .equalTo("name", GlobalData.deviceName)
                .findFirst()
            val num = realm.where(PcRecord::class.java).max("id")
            // An empty table gives id 0; if max is 41, the new id is 42.
            val primaryKeyValue = if (num == null) 0L else num.toLong() + 1
            val record = realm.createObject(PcRecord::class.java, primaryKeyValue)

            record.device = device
            record.date = Date()
            // Use the latest SpO2 reading if it is less than 2 minutes old
            PcData.latestSpO2Date?.let {
                // Both times are converted in the system zone, and toMinutes truncates: 119
                // seconds gives 1, so the latest reading is used, while 120 seconds gives 2, so
                // the current PcData values are used.
                val delta = Duration.between(
                    it.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime(),
                    LocalDateTime.now(ZoneId.systemDefault())
                ).toMinutes()
                if (delta < 2) {
                    record.spo2 = PcData.latestSpo2
                    record.spo2Pr = PcData.latestSpo2Pr
                } else {
                    record.spo2 = PcData.spo2
                    record.spo2Pr = PcData.spo2Pr
                }
            } ?: kotlin.run {
                record.spo2 = PcData.spo2
                record.spo2Pr = PcData.spo2Pr
            }

            record.pr = PcData.pr
            record.sys = PcData.sys
            record.dia = PcData.dia
            record.status = 2
            record.delStatus = 0

            // Callers can pass this id to update to attach a note.
            currentRecordingId = record.id
        }, {
            handler.post(runnable)
        }, {
            it.printStackTrace()
        })
    }

    fun createSpo2Record(
        handler: Handler,
        runnable: Runnable
    ) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ realm ->
            Log.d("PcRecordDao", "PcRecordDao createRecord PcData.spo2 == ${PcData.spo2}")
            val device = realm.where(OxySmartDevice::class.java)
                .equalTo("name", GlobalData.deviceName)
                .findFirst()
            val num = realm.where(PcRecord::class.java).max("id")
            val primaryKeyValue = if (num == null) 0L else num.toLong() + 1
            val record = realm.createObject(PcRecord::class.java, primaryKeyValue)

            record.device = device
            record.date = Date()
            // Uses the latest values without checking how old they are.
            record.spo2 = PcData.latestSpo2
            record.spo2Pr = PcData.latestSpo2Pr

            record.pr = 0
            record.sys = 0
            record.dia = 0
            record.status = 2
            record.delStatus = 0

            currentRecordingId = record.id
        }, {
            handler.post(runnable)
        }, {
            it.printStackTrace()
        })
    }

    fun update(
        id: Long, note: String,
        handler: Handler,
        runnable: Runnable
    ) {
        OxySmartApplication.oxySmartRealm.executeTransactionAsync({ realm ->
            val record = realm.where(PcRecord::class.java).equalTo("id", id).findFirst()
            record?.let {
                it.note = note
            }
        }, {
            handler.post(runnable)
        }, {
            it.printStackTrace()
        })
    }
}
