/*
 * Holds one monitoring sample and carries it across Android Parcel boundaries. writeToParcel
 * writes the ten fields in constructor order, turning the three Booleans into 1 or 0 ints. Creator
 * reads them back in that same order, so the two lists must change together.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class MonitorItem(
    var time: Long,
    var duration: Int,
    var deviceStatus: Int,
    var attitude: Int,
    var leadOff: Boolean,
    var respiratoryRate: Int,
    var breathAlarm: Boolean,
    var temp: Float,
    var tempAlarm: Int,
    var kickQuiltAlarm: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeInt(duration)
        parcel.writeInt(deviceStatus)
        parcel.writeInt(attitude)
        // Booleans travel as ints, and Creator treats any nonzero int as true.
        parcel.writeInt(if (leadOff) 1 else 0)
        parcel.writeInt(respiratoryRate)
        parcel.writeInt(if (breathAlarm) 1 else 0)
        parcel.writeFloat(temp)
        parcel.writeInt(tempAlarm)
        parcel.writeInt(if (kickQuiltAlarm) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must match the write sequence exactly, since a reordered or missing read shifts every
     * later field.
     */
    class Creator : Parcelable.Creator<MonitorItem> {
        override fun createFromParcel(parcel: Parcel): MonitorItem {
            return MonitorItem(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MonitorItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonitorItem> = Creator()
    }
}
