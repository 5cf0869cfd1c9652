package com.jalrelia.db.room

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One ECG recording with its analysis results, keyed by user and file name.
 */
@Parcelize
@Entity(tableName = "ecg_data", primaryKeys = ["userId", "fileName"])
data class EcgData(
    @SerializedName("id")
    var serviceId: Long = 0L,
    var deviceName: String = "",
    var deviceMacAddress: String = "",
    var userId: String = "",
    var memberId: String = "",
    var deviceType: Int = 0,
    var isUploaded: Boolean = false,
    var isDeleted: Boolean = false,
    var measureTime: Long = 0L,
    var measureDuration: Int = 0,
    var remark: String = "",
    var isRead: Boolean = false,
    var createTime: Long = System.currentTimeMillis(),
    var updateTime: Long = createTime,
    var deviceSn: String = "",
    var branchCode: String = "",
    var fileName: String = "",
    var fileId: String = "",
    var analysisUrl: String = "",
    var fileUrl: String = "",
    var analysisState: Int = 0,
    var measureMode: Int = 0,
    var filterMode: Int = 0,
    var connectMode: Int = 0,
    var analysisReport: String = "",
    var member: String = "",
    var avatar: String = "",
    var aiDiagnosisCode: String = "",
    var aiDiagnosis: String = "",
    var aiSuggestion: String = "",
    var diagnosisResult: String = "",
    var aiEvent: String = "",
    var hr: Int = 0,
    var minHr: Int = 0,
    var maxHr: Int = 0,
    var avgHr: Int = 0,
    var age: Int = 0,
    var gender: Int = 0,
    var terminalType: Int = 0,
    var analysisTime: String = "",
    var isGoogleFitUploaded: Int = 0,
    var dataFrom: Int = 0,
    var starFlag: Int = 0,
    var isPremiumReport: Int = 0
) : BaseNode(), Parcelable {

    /** UI state only; not stored in the table. */
    @Ignore
    @IgnoredOnParcel
    var listShowingState: Int = 0

    @Ignore
    @IgnoredOnParcel
    var isSelect: Boolean = true

    /** Set while the record is being uploaded; not stored in the table. */
    @Ignore
    @IgnoredOnParcel
    var isUploading: Boolean = false

    /** The server's AI heart-rate summary (JSON text) of a downloaded record; not stored. */
    @Ignore
    @IgnoredOnParcel
    var aiHeartRate: String? = null

    /** Marks an ECG record that came with a heart-rate record (Checkme Pro). */
    @Ignore
    @IgnoredOnParcel
    var hrRecordId: Int = 0

    /** Whether the report shows the logo (the report screen sets it per device and code). */
    @Ignore
    @IgnoredOnParcel
    var showLogo: Boolean = true

    /** Set by the history list when the record may get a premium AI analysis; not stored. */
    @Ignore
    @IgnoredOnParcel
    var dataCanPremiumAi: Boolean = false

    /** Null children make each record a leaf node. */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
