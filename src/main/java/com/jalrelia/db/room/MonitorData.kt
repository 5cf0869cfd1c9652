/*
 * Holds one monitoring record that Gson maps to JSON, with serviceId under the key "id". It also
 * serves as a leaf node for a BaseNode-based list and travels between Android components as a
 * Parcelable. writeToParcel writes the constructor fields in a fixed sequence. Creator reads them
 * back in that same sequence to rebuild the record, including its nested MonitorItem list.
 */
package com.jalrelia.db.room

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * alarmTimes, avgRate and monitorItems have no defaults, so every caller must supply them.
 * updateTime defaults to createTime, which is taken from the clock when the object is built.
 */
data class MonitorData(
    @SerializedName("id") var serviceId : Long = 0L, // 云服务数据id
    var deviceName : String = "",    // 设备名称
    var deviceMacAddress : String = "",    // 设备mac 地址
    var userId : String = "", //  用户ID
    var memberId : String = "", //  用户member ID
    var deviceType : Int = 0, //  设备类型
    var isUploaded : Boolean = false, //  是否上传云端
    var isDeleted : Boolean = false,  // 是否删除
    var fileName : String ="", // 文件名
    var measureTime : Long = 0L, //  测量时间
    var measureDuration : Int = 0, // 测量时长
    var remark : String = "", // 备注
    var isRead : Boolean = false, // 是否已读
    var createTime : Long = System.currentTimeMillis(), // 创建时间
    var updateTime : Long = createTime, // 更新时间
    var deviceSn: String = "", // 设备SN
    var branchCode: String = "", // Branch Code
    var fileUrl: String = "", // File URL
    var alarmTimes: Int, // 报警次数
    var avgRate: Int, // 平均心率
    var monitorItems: List<MonitorItem>, // 功能明细
    var starFlag: Int = 0
) : BaseNode(), Parcelable {

    // Not part of equals/hashCode/toString and not written to the parcel
    var listShowingState: Int = 0
    /**
     * Because this is left out of the parcel, an unparceled copy always comes back selected.
     */
    var isSelect: Boolean = true

    /**
     * The write sequence here must match the argument sequence in createFromParcel field for
     * field, so a new field has to go into both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(serviceId)
        writeString(deviceName)
        writeString(deviceMacAddress)
        writeString(userId)
        writeString(memberId)
        writeInt(deviceType)
        // Booleans are written as 1 or 0 and read back as != 0.
        writeInt(if (isUploaded) 1 else 0)
        writeInt(if (isDeleted) 1 else 0)
        writeString(fileName)
        writeLong(measureTime)
        writeInt(measureDuration)
        writeString(remark)
        writeInt(if (isRead) 1 else 0)
        writeLong(createTime)
        writeLong(updateTime)
        writeString(deviceSn)
        writeString(branchCode)
        writeString(fileUrl)
        writeInt(alarmTimes)
        writeInt(avgRate)
        // The count goes first so the reader knows how many items follow, e.g. 2 is written, then
        // two item records.
        writeInt(monitorItems.size)
        for (i in monitorItems) {
            // MonitorItem.CREATOR must read back exactly what this writes, or every later field,
            // including starFlag, is misread.
            i.writeToParcel(this, flags)
        }
        writeInt(starFlag)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MonitorData> {
        /**
         * Arguments are evaluated left to right, so each read takes the next value in the parcel;
         * !! throws if a null string was written.
         */
        override fun createFromParcel(source: Parcel): MonitorData = MonitorData(source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readInt() != 0, source.readInt() != 0, source.readString()!!, source.readLong(), source.readInt(), source.readString()!!, source.readInt() != 0, source.readLong(), source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), ArrayList<MonitorItem>().apply {
            // The range bound is read once, before the loop, so the item count is consumed ahead
            // of the items.
            for (i in 0 until source.readInt()) {
                add(MonitorItem.CREATOR.createFromParcel(source))
            }
        }, source.readInt())

        override fun newArray(size: Int): Array<MonitorData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonitorData> = Creator()
    }

    /**
     * Returning null leaves this node with no children in the tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

}
