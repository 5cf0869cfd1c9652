/*
 * Models one stored reading holding sys, dia and pr, indexes, a timestamp and read/delete/note
 * state. It is built either empty or by decoding fixed offsets of a raw byte record, which also
 * sets date and derives id. The companion methods insert it into one of two Realms, each only when
 * no row with that id exists.
 */
package com.evvelor.baselib.realm.dto.bp

import android.util.Log

import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.bleUtils.ByteUtils

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Calendar
import java.util.Date

open class BpmData : RealmObject {
    @PrimaryKey
    var id: String

    var sys = 0
    var dia = 0
    var regularHrFlag: Byte = 0
    var pr = 0
    var userId: Byte = 0
    var storeId = 0
    var date: Date

    var isRead = false
    var isDelete = false
    var note: String

    fun isValidData(): Boolean {
        return sys == 0 && dia == 0 && pr == 0
    }

    /**
     * Realm needs a no-argument constructor, so the non-null id, date and note get placeholder
     * values here.
     */
    constructor() : super() {
        this.id = ""
        this.date= Date()
        this.note = ""
    }

    /**
     * Expects at least 19 bytes because indexes up to 18 are read; shorter input throws.
     */
    constructor(bytes: ByteArray) {
        this.id = ""
        this.date= Date()
        this.note = ""

        this.sys = ByteUtils.toSignedInt(bytes[6], bytes[5])
        this.dia = ByteUtils.toSignedInt(bytes[8], bytes[7])
        this.regularHrFlag = bytes[9]
        this.pr = ByteUtils.toInt(bytes[10])
        this.userId = bytes[11]
        this.storeId = ByteUtils.toSignedInt(bytes[13], bytes[12])

        val calendar = Calendar.getInstance()
        // Wipes the fields the instance took from the current moment before the set call below.
        calendar.clear()
        // Byte.plus returns an Int, so year is the byte offset by 2000, while month, day, hour and
        // minute stay Bytes. All of these are later concatenated into id with no separators. For
        // example, userId 2, storeId 15, month 7, day 9, hour 8 and minute 5 give "215", then the
        // year, then "7985".
        val year = bytes[14].plus(2000)
        val month = bytes[15]
        val day = bytes[16]
        val hour = bytes[17]
        val minute = bytes[18]

        // Calendar months are zero-based, hence month - 1. Seconds and milliseconds stay 0.
        calendar.set(year, month - 1, day.toInt(), hour.toInt(), minute.toInt())
        // The time is read in the device's default time zone, because Calendar.getInstance uses
        // it.
        date = calendar.time

        // id 由 userId、storeId 和测量时间拼接而成
        id = userId.toInt().toString() + storeId + year + month + day + hour + minute
    }


    companion object {
        /**
         * Runs asynchronously on BaseApplication.BP_REALM and copies data in only when no BpmData
         * with the same id exists, so an existing row stays unchanged. Errors are only printed.
         */
        fun addOrUpdate (data: BpmData) {
            BaseApplication.BP_REALM.executeTransactionAsync(
                    { realm ->
                        val tmpData = realm.where(BpmData::class.java)
                                .equalTo("id", data.id).findFirst()

                        Log.d("BpmHomeActivity", "addOrUpdate:tmpData == $tmpData")
                        if (tmpData == null) {
                            realm.copyToRealm(data)
                        }
                    },
                    {
                        Log.d("BpmHomeActivity", "addOrUpdate: finished")
                    }
            ) { error: Throwable ->
                error.printStackTrace()
            }
        }

        /**
         * Uses the same insert-if-absent logic as addOrUpdate, but against
         * BaseApplication.BP_NOBLE_REALM.
         */
        fun addOrUpdateNoBle (data: BpmData) {
            BaseApplication.BP_NOBLE_REALM.executeTransactionAsync(
                    { realm ->
                        val tmpData = realm.where(BpmData::class.java)
                                .equalTo("id", data.id).findFirst()

                        Log.d("BpmHomeActivity", "addOrUpdate:tmpData == $tmpData")
                        if (tmpData == null) {
                            realm.copyToRealm(data)
                        }
                    },
                    {
                        Log.d("BpmHomeActivity", "addOrUpdate: finished")
                    }
            ) { error: Throwable ->
                error.printStackTrace()
            }
        }
    }

}
