/*
 * Holds a token response with access and refresh tokens, a lifetime, a type and a user id, and
 * makes it Parcelable. Both parcel sides use the same layout: one string, one int, then three
 * strings.
 */
package com.evvelor.baselib.user.fit.fitbit.data

import android.os.Parcel
import android.os.Parcelable

data class FitbitToken(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String,
    val user_id: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        // expires_in sits between two strings, so createFromParcel must call readInt at this same
        // position.
        parcel.writeInt(expires_in)
        parcel.writeString(refresh_token)
        parcel.writeString(token_type)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FitbitToken> {
        override fun createFromParcel(parcel: Parcel): FitbitToken {
            // Any change to the field order must be mirrored in writeToParcel.
            return FitbitToken(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FitbitToken?> {
            return arrayOfNulls(size)
        }
    }
}
