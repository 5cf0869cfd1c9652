/*
 * A Room entity and Parcelable list node for one blood-lipid measurement. The server's JSON "id"
 * becomes serviceId, the primary key, so storing the same server id again replaces the earlier
 * row. bloodLipidsUnit lives in the class body but is still a column, while listShowingState and
 * isSelect are @Ignore list state. Parcelize writes only primary-constructor properties, so all
 * three body fields fall back to their defaults after a parcel round trip.
 */
package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * updateTime defaults to createTime, so a new object starts with both set to the same construction
 * time.
 */
@Parcelize
@Entity
data class BloodLipidsData(

    //血脂服务器上的ID
    @PrimaryKey
    @ColumnInfo(name = "ServiceId")
    @SerializedName("id")
    var serviceId: Long = 0L,

    var deviceName: String = "",

    //设备macAddress
    var deviceMacAddress: String = "",

    //所属的userId
    var userId: String = "",

    var memberId: String = "",

    //设备类型
    var deviceType: Int = 0,

    //是否已经上传
    var isUploaded: Boolean = false,

    // 是否被删除
    var isDeleted: Boolean = false,

    //测量时间
    var measureTime: Long = 0L,

    //测量时长
    var measureDuration: Int = 0,

    //备注
    var remark: String = "",

    //读取状态 0-未读 1-已读
    var isRead: Boolean = false,

    var createTime: Long = System.currentTimeMillis(),

    var updateTime: Long = createTime,

    var deviceSn: String = "",

    //文件名称
    var fileName: String = "",

    var branchCode: String = "",

    var chol: Double = 0.0,

    var trig: Double = 0.0,

    var hdl: Double = 0.0,

    var ldl: Double = 0.0,

    var cholhdl: Double = 0.0,

    var unit: Int = 0,

    var starFlag: Int = 0, //标记是否是任务报告的标识符  0 普通数据 1-任务数据


    ) : BaseNode() , Parcelable {
    var bloodLipidsUnit: Int = 0
    /**
     * Screen state only; it is not stored and starts at 0 for every loaded row.
     */
    @Ignore
    var listShowingState = 0
    /**
     * Not stored, so every row read from the database starts selected.
     */
    @Ignore
    var isSelect = true
    /**
     * Returning null makes each record a leaf node in the adapter's tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

}
