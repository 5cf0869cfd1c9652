/*
 * Carries one dated task record and flattens it into an Android Parcel by hand. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same types, and
 * CREATOR exposes the Creator to the framework.
 */
package com.evvelor.baselib.data.health

import android.os.Parcel
import android.os.Parcelable

data class DayClockRecord(
    val id:Int = 0,
    val userId: Int,
    val memberId: Int,
    var completedFlag: Int,
    var taskDate: Long,
    val isDeleted: Int,
    val taskId: Int,
    val taskTypeId: Int,
    val taskName: String,
    val imageUrl: String,
    val timeSelect: String,
    val jumpFlag: Int
    ) : Parcelable {

        /**
         * This order is the parcel layout: four Ints, the Long taskDate, three Ints, three
         * Strings, then jumpFlag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(userId)
            parcel.writeInt(memberId)
            parcel.writeInt(completedFlag)
            parcel.writeLong(taskDate)
            parcel.writeInt(isDeleted)
            parcel.writeInt(taskId)
            parcel.writeInt(taskTypeId)
            parcel.writeString(taskName)
            parcel.writeString(imageUrl)
            parcel.writeString(timeSelect)
            parcel.writeInt(jumpFlag)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DayClockRecord> {
            override fun createFromParcel(parcel: Parcel): DayClockRecord {
                // Arguments are positional in constructor order, so id comes from the parcel and
                // not from its default of 0; a null string fails at the !! with a
                // NullPointerException.
                return DayClockRecord(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<DayClockRecord?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayClockRecord> = Creator()
        }
    }
