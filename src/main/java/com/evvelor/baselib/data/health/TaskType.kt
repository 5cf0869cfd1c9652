/*
 * Carries a task type's text fields, two 1/0 flags and an optional list of task ids across Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.evvelor.baselib.data.health

import android.os.Parcel
import android.os.Parcelable

data class TaskType(
    var id: Int,
    var name: String,
    var description: String,
    var imageUrl: String,
    var repeatFlag: Int,   // 1: 是 0：否
    var editFlag: Int,     // 1: 是 0：否
    var time: String,
    var taskIdList: List<Int>?
) : Parcelable {

    /**
     * Only an editFlag of exactly 1 gives true; any other value counts as false.
     */
    fun hasTask(): Boolean {
        return editFlag == 1
    }

    fun canRepeat(): Boolean {
        return repeatFlag == 1
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The list is cast element by element
     * to Int, and a null list stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readArrayList(ClassLoader.getSystemClassLoader())?.map { it as Int }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(repeatFlag)
        parcel.writeInt(editFlag)
        parcel.writeString(time)
        parcel.writeList(taskIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskType> {
        override fun createFromParcel(parcel: Parcel): TaskType {
            return TaskType(parcel)
        }

        override fun newArray(size: Int): Array<TaskType?> {
            return arrayOfNulls(size)
        }
    }
}
