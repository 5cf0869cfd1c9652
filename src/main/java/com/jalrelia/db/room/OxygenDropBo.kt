/*
 * Carries a date and two drop counts between Android components as a Parcelable. writeToParcel and
 * Creator must both handle the Long, then the two Ints, in the same order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class OxygenDropBo(
    var date: Long,
    var drop4Percent: Int,
    var drop3Percent: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(drop4Percent)
        parcel.writeInt(drop3Percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OxygenDropBo> {
        override fun createFromParcel(parcel: Parcel): OxygenDropBo {
            // Reads date, drop4Percent and drop3Percent in write order, and swapping the two Int
            // reads would silently exchange the counts.
            return OxygenDropBo(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OxygenDropBo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OxygenDropBo> = Creator()
    }
}
