/*
 * Parcelable pair of a date and a text score. It is written as a Long, then a String, and Creator
 * reads them back in that order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class OxygenScoreBo(
    var date: Long,
    var score: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OxygenScoreBo> {
        override fun createFromParcel(parcel: Parcel): OxygenScoreBo {
            return OxygenScoreBo(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OxygenScoreBo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OxygenScoreBo> = Creator()
    }
}
