/*
 * Holds one event's code, time, name and start and end positions as strings, and passes them
 * through an Android Parcel by writing and reading the five fields in one fixed order.
 */
package com.evvelor.baselib.data.ecgai

import android.os.Parcel
import android.os.Parcelable

data class AiEventBean(
    var eventCode: String = "",
    var eventTime: String = "",
    var eventName: String = "",
    var startPos: String = "",
    var endPos: String = ""
)  : Parcelable {
    /**
     * The write order must match the order of constructor arguments read back in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventCode)
        out.writeString(eventTime)
        out.writeString(eventName)
        out.writeString(startPos)
        out.writeString(endPos)
    }

    override fun describeContents() = 0

    /**
     * The companion object is named CREATOR so that Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<AiEventBean> {
        override fun createFromParcel(parcel: Parcel): AiEventBean {
            return AiEventBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AiEventBean?> {
            return arrayOfNulls(size)
        }
    }
}
