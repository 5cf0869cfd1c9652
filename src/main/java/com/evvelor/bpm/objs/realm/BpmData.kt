/*
 * Holds one stored Realm measurement, which can be parsed from a device byte frame. The byte
 * constructor fills sys, dia, pr, user, store index and a minute-precision date, then builds a
 * text id from those fields. The companion methods write a reading inside an async transaction,
 * one into bpRealm and one into bpRealmNoBle. Both skip the reading when a row with the same id
 * already exists.
 */
package com.evvelor.bpm.objs.realm

import android.util.Log
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.utils.toShort
import com.evvelor.bp.utils.toSignedShort
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.Date

open class BpmData : RealmObject {
    @PrimaryKey
    var id: String = ""
    var userId: Byte = 0x00
    var storeId: Int = 0x00
    var isDelete: Boolean = false
    var isRead: Boolean = false
    var sys: Int = 0x00
    var dia: Int = 0x00
    var pr: Int = 0x00
    var regularHrFlag: Byte = 0x00
    var note: String = ""
    var date: Date = Date()

    constructor()

    /**
     * Offsets 5 to 18 are read, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    constructor(bytes: ByteArray) : super() {
        this.sys = toSignedShort(bytes[6], bytes[5])
        this.dia = toSignedShort(bytes[8], bytes[7])
        this.regularHrFlag = bytes[9]
        this.pr = toShort(bytes[10])
        this.userId = bytes[11]
        this.storeId = toSignedShort(bytes[13], bytes[12])

        val calendar = Calendar.getInstance()
        calendar.clear()
        // Byte plus Int is an Int, so a byte of 24 gives the year 2024.
        val year = bytes[14] + 2000
        val month = bytes[15].toInt()
        val day = bytes[16].toInt()
        val hour = bytes[17].toInt()
        val minute = bytes[18].toInt()
        // Seconds and milliseconds stay 0, so every parse of the same bytes gives the same date.
        calendar.set(year, month - 1, day, hour, minute)

        this.date = calendar.time
        // Fields are joined with no separator, and the month is the unshifted device value: user
        // 1, store 12, 2024-03-05 09:07 gives 11220243597.
        this.id = "${this.userId}${this.storeId}$year$month$day$hour$minute"
    }

    /**
     * 判断该测量数据是否全为0（意外断开蓝牙会导致数据为0）
     */
    fun isValidData(): Boolean {
        return sys == 0 && dia == 0 && pr == 0
    }

    companion object {
        /**
         * 新增数据，已存在相同id的数据时不处理
         */
        fun addOrUpdate(data: BpmData) {
            // The lookup and the insert run in the same background transaction, and the success
            // and error callbacks only log.
            BpApplication.bpRealm.executeTransactionAsync({ mRealm ->
                val tmpData: BpmData? =
                    mRealm.where(BpmData::class.java).equalTo("id", data.id).findFirst()
                Log.d("BpmHomeActivity", "addOrUpdate:tmpData == $tmpData")
                if (tmpData == null) {
                    mRealm.copyToRealm(data)
                }
            }, {
                Log.d("BpmHomeActivity", "addOrUpdate: finished")
            }, { error ->
                error.printStackTrace()
            })
        }

        /**
         * 新增数据，已存在相同id的数据时不处理
         */
        fun addOrUpdateNoBle(data: BpmData) {
            // Same flow as addOrUpdate, but against the bpRealmNoBle instance.
            BpApplication.bpRealmNoBle.executeTransactionAsync({ realm ->
                val tmpData = realm.where(BpmData::class.java).equalTo("id", data.id).findFirst()
                Log.d("BpmHomeActivity", "addOrUpdate:tmpData == $tmpData")
                if (tmpData == null) {
                    realm.copyToRealm(data)
                }
            }, {
                Log.d("BpmHomeActivity", "addOrUpdate: finished")
            }, { error ->
                error.printStackTrace()
            })
        }
    }
}
