/*
 * Wraps a FitbitToken for parcelling. It writes no fields of its own, so its parcel layout is
 * exactly the token's.
 */
package com.evvelor.baselib.user.fit.fitbit.data

import android.os.Parcel
import android.os.Parcelable

data class TokenResult(val result: FitbitToken) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates, so a TokenResult parcel holds only the token's fields.
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TokenResult> {
        override fun createFromParcel(parcel: Parcel): TokenResult {
            // Relies on FitbitToken.CREATOR reading in writeToParcel's order.
            return TokenResult(FitbitToken.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TokenResult?> {
            return arrayOfNulls(size)
        }
    }

}
