/*
 * Parcelable data class holding the minimum, average and maximum heart rate, used by
 * AiAnalysis.aiHeartRate.
 */
package com.evvelor.baselib.data.ecgai

import android.os.Parcel
import android.os.Parcelable

data class AiHeartRateBean(
    var minHeartRate: Int = 0,
    var averageHeartRate: Int = 0,
    var maxHeartRate: Int = 0,
) : Parcelable {
    /**
     * Writes the three Ints in constructor order. createFromParcel reads them back in that same
     * order, so reordering either side swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(minHeartRate)
        out.writeInt(averageHeartRate)
        out.writeInt(maxHeartRate)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<AiHeartRateBean> {
        /** Reads in the write order of writeToParcel. */
        override fun createFromParcel(parcel: Parcel): AiHeartRateBean =
            AiHeartRateBean(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<AiHeartRateBean?> = arrayOfNulls(size)
    }
}
