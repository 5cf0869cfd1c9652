/*
 * Holds a membership flag with open and end times, which Gson also reads from the alternate keys
 * memberFlag and endDate, and which can travel in an Android Parcel. writeToParcel and CREATOR
 * must keep the same field order and types, or rebuilt objects get mismatched values.
 */
package com.evvelor.baselib.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Membership(
    @SerializedName(alternate = ["memberFlag"], value = "flag") val flag: Boolean,
    val openTime: String?,
    @SerializedName(alternate = ["endDate"], value = "endTime") val endTime: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Membership> = object : Parcelable.Creator<Membership> {
            // Reads the fields back in the order writeToParcel wrote them; any nonzero int becomes
            // true.
            override fun createFromParcel(source: Parcel) = Membership(
                source.readInt() != 0,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Membership>(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(openTime)
        parcel.writeString(endTime)
    }
}
