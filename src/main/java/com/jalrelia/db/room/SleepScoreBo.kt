/*
 * Pairs a date with a score held as text and parcels both fields by hand.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class SleepScoreBo (
    var date: Long,
    var score: String
): Parcelable {

    /**
     * writeString also accepts null, but score is non-null here, so a string is always written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeString(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SleepScoreBo> {
        override fun createFromParcel(parcel: Parcel): SleepScoreBo {
            val date = parcel.readLong()
            val score = parcel.readString()
            // readString returns a nullable value, so !! throws if the parcel holds null at this
            // position, for example after a mismatched write order.
            return SleepScoreBo(date, score!!)
        }

        override fun newArray(size: Int): Array<SleepScoreBo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepScoreBo> = Creator()
    }
}
