/*
 * Holds one timed entry of a sleep record, a timestamp with a duration and a status code, and
 * writes it to a Parcel by hand.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class SleepItem(
    var timeStamp: Long,
    var duration: Int,
    var status: Int
): Parcelable {

    /**
     * Creator reads long, int, int in this same order; changing one side without the other shifts
     * every value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeStamp)
        parcel.writeInt(duration)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SleepItem> {
        override fun createFromParcel(parcel: Parcel): SleepItem {
            val timeStamp = parcel.readLong()
            val duration = parcel.readInt()
            val status = parcel.readInt()
            return SleepItem(timeStamp, duration, status)
        }

        override fun newArray(size: Int): Array<SleepItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepItem> = Creator()
    }
}
