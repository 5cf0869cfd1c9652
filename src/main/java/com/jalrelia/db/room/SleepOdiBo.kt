/*
 * Pairs a date with a float odi value and parcels the two fields by hand in a fixed order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable

data class SleepOdiBo(
    var date: Long,
    var odi: Float
): Parcelable {

    /**
     * The long is written before the float; createFromParcel reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeFloat(odi)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SleepOdiBo> {
        override fun createFromParcel(parcel: Parcel): SleepOdiBo {
            val date = parcel.readLong()
            val odi = parcel.readFloat()
            return SleepOdiBo(date, odi)
        }

        override fun newArray(size: Int): Array<SleepOdiBo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exposed as a static field so Android can find the creator by the name CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepOdiBo> = Creator()
    }
}
