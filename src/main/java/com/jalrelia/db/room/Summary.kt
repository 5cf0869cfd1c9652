/*
 * Room entity for table vi_summary, holding one summary report's date range, sleep and blood
 * oxygen figures, a task check list, owner ids and timestamps. Parcelling writes a single int
 * marker and the Creator reads it and returns a new Summary, so an unparcelled instance carries
 * only the default values shown here.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

@Entity(tableName = "vi_summary")
class Summary() : Parcelable{

    //总结报告开始结束日期
    var startDate: Long = 0
    var endDate: Long = 0

    var oxygenMonitorDayProportion: String = ""
    //平均睡眠时长
    var averageSleepDuration: String = ""

    var odiMore5DayProportion: String = ""

    //最低血氧
    var minOxygen: Int = 0

    //任务检查列表
    var taskCheckBoList: List<TaskCheck> = emptyList()

    /**
     * The id and time fields are nullable but start at 0, not null.
     */
    var userId: Int? = 0
    var memberId: Int? = 0
    var createTime: Long? = 0
    var updateTime: Long? = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }


    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // Reads the marker written by writeToParcel, so the parcel position moves past this
            // object before the next value is read.
            parcel.readInt()
            return Summary()
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Summary> = Creator()
    }

}
