/*
 * Parcelable pair of a date and a duration. writeToParcel writes the Long, then the Int, and
 * Creator reads them back in that order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class OxygenDurationBo(
    var date: Long,
    var duration: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator rebuilds instances from a Parcel, and newArray returns a null-filled array of the
     * requested size.
     */
    class Creator : Parcelable.Creator<OxygenDurationBo> {
        override fun createFromParcel(parcel: Parcel): OxygenDurationBo {
            return OxygenDurationBo(
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OxygenDurationBo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OxygenDurationBo> = Creator()
    }
}
