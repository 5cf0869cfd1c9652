/*
 * Room row for table task_data describing one task of a user and sub-account, also Parcelable so a
 * row can travel in an Intent or Bundle. writeToParcel and CREATOR walk the fields in the same
 * order, with the nullable endDate preceded by an int marker. isRunning reads processFlag the same
 * way TaskDataDao's delete queries split rows.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a row inserted with id 0 gets the next id from SQLite.
 */
@Entity(tableName = "task_data")
data class TaskData(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0, //自增主键
    var userId: String = "", //用户id
    var memberId: String = "", //子账号id
    var taskTypeId: Int = 0, //任务类型id
    var name: String = "", //任务名称
    var imageUrl: String = "", //任务图标
    var encouragement: String = "", //鼓励用语
    var description: String = "", //任务描述
    var weeks: String = "",
    var timeSelect: String = "",
    var days: Int = 0, //任务周期
    var processFlag: Int = 0, //任务状态，1 代表进行中
    var createTime: Long,              //开始任务的时间戳
    var endDate: Long? //结束日期，时间戳格式
) : Parcelable {

    /**
     * 任务状态是否在进行中
     */
    fun isRunning(): Boolean {
        return processFlag == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeString(memberId)
        parcel.writeInt(taskTypeId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(encouragement)
        parcel.writeString(description)
        parcel.writeString(weeks)
        parcel.writeString(timeSelect)
        parcel.writeInt(days)
        parcel.writeInt(processFlag)
        parcel.writeLong(createTime)
        // Parcel has no nullable long, so a marker int comes first: 0 alone for null, or 1
        // followed by the value, e.g. endDate 5000 writes 1 then 5000.
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate ?: -1)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskData> {
        override fun createFromParcel(parcel: Parcel): TaskData {
            // Arguments follow constructor order, matching writeToParcel; the last one reads the
            // marker and only then the long.
            return TaskData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                if(parcel.readInt()==0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TaskData?> {
            return arrayOfNulls(size)
        }
    }

}
