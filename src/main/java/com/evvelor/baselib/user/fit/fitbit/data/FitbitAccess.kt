/*
 * Holds an access record with an active flag, token type, client and user ids, scope, and exp and
 * iat kept as strings. It is Parcelable so it can pass between Android components. writeToParcel
 * and createFromParcel must handle the fields in the same order.
 */
package com.evvelor.baselib.user.fit.fitbit.data

import android.os.Parcel
import android.os.Parcelable

data class FitbitAccess(
    val active: Boolean,
    val token_type: String,
    val client_id: String,
    val user_id: String,
    val scope: String,
    val exp: String,
    val iat: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(token_type)
        parcel.writeString(client_id)
        parcel.writeString(user_id)
        parcel.writeString(scope)
        parcel.writeString(exp)
        parcel.writeString(iat)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FitbitAccess> {
        override fun createFromParcel(parcel: Parcel): FitbitAccess {
            // Reads the fields in the exact order writeToParcel wrote them. The !! makes any null
            // string in the parcel throw.
            return FitbitAccess(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FitbitAccess?> {
            return arrayOfNulls(size)
        }
    }
}
