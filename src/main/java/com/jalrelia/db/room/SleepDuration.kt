/*
 * Carries one date with a total and a deep sleep duration, and makes it Parcelable by hand so it
 * can be passed through a Parcel.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class SleepDuration(
    var date: Long,
    var duration: Int,
    var deepDuration: Int
): Parcelable {

    /**
     * Field order here must match the reads in Creator, since a Parcel holds values by position
     * and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(duration)
        parcel.writeInt(deepDuration)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SleepDuration> {
        override fun createFromParcel(parcel: Parcel): SleepDuration {
            val date = parcel.readLong()
            val duration = parcel.readInt()
            val deepDuration = parcel.readInt()
            return SleepDuration(date, duration, deepDuration)
        }

        override fun newArray(size: Int): Array<SleepDuration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepDuration> = Creator()
    }
}
