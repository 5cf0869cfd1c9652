/*
 * Room entity for a mark at one position inside an ECG recording, tied to its parent EcgData row
 * through ecg_id with cascade delete. Parcelize writes only primary-constructor properties, so the
 * @Ignore display fields, isSelected, type and time, are neither stored nor carried through a
 * Parcel.
 */
package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The ecg_id index lets cascade deletes and child lookups skip a full table scan.
 */
@Parcelize
@Entity(
    tableName = "ecg_event_table", indices = [Index(
        value = ["ecg_id"],
        name = "idx_ecg_event_user_id_index",
    )],
    foreignKeys = [ForeignKey(
        entity = EcgData::class,
        parentColumns = ["id"],
        childColumns = ["ecg_id"],
        onDelete = ForeignKey.CASCADE
    )],
)
/**
 * markPosition has no default, so every construction must supply it; eventId 0 lets Room generate
 * the key.
 */
data class EcgEventData(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var eventId: Int = 0,
    @ColumnInfo(name = "ecg_id")
    var ecgId: Long = 0,
    @ColumnInfo(name = "filename")
    var fileName: String = "",
    @ColumnInfo(name = "mark_position")
    var markPosition: Int,
    @ColumnInfo(name = "remark")
    var remark: String = "", ): Parcelable {

    @Ignore
    var isSelected: Boolean = false
    @Ignore
    var type: Int = 1 //0 告警（可删除），1 自设（可编辑）
    @Ignore
    var time: String = ""//显示时间，如 00:00
}
