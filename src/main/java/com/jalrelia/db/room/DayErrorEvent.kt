/*
 * Holds one day's error summary: a date, a count, a duration and the day's ErrorEvent entries. It
 * implements Parcelable by hand, so writeToParcel and Creator.createFromParcel must agree field by
 * field and in the same order.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DayErrorEvent(
    var date: Long,
    var count: Int = 0,
    var duration: Int = 0,
    var events: List<ErrorEvent>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(count)
        parcel.writeInt(duration)
        // The size is written before the events so the reader knows how many to read back.
        parcel.writeInt(events.size)
        // Events are written inline rather than as parcelables, so reading must call ErrorEvent's
        // creator directly.
        events.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<DayErrorEvent> {
        override fun createFromParcel(parcel: Parcel): DayErrorEvent {
            val date = parcel.readLong()
            val count = parcel.readInt()
            val duration = parcel.readInt()
            val size = parcel.readInt()
            val events = ArrayList<ErrorEvent>(size)
            repeat(size) {
                events.add(parcelableCreator<ErrorEvent>().createFromParcel(parcel))
            }
            return DayErrorEvent(date, count, duration, events)
        }

        override fun newArray(size: Int): Array<DayErrorEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayErrorEvent> = Creator()
    }
}
