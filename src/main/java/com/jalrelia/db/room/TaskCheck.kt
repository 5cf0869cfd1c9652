/*
 * Holds one check-in record, a date timestamp plus two int check values, and lets it pass through
 * a Parcel between Android components.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务打卡
 * date 打卡时间戳
 */
data class TaskCheck(
    var date: Long,
    var ventilatorCheck: Int,   //呼吸机打卡
    var applianceCheck: Int    //器械打卡
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes long, int, int; createFromParcel must read the same three values in this order or the
     * fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(ventilatorCheck)
        parcel.writeInt(applianceCheck)
    }

    companion object CREATOR : Parcelable.Creator<TaskCheck> {
        override fun createFromParcel(parcel: Parcel): TaskCheck {
            return TaskCheck(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TaskCheck?> {
            return arrayOfNulls(size)
        }
    }

}
