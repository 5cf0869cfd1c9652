package com.jalrelia.db.ex.bean

import io.realm.RealmObject

/**
 * One ECG list entry of the old Ixnedex store, matched to its RealmEcgDetail by deviceName and
 * date. The strings added as required in the migration read "" when never set.
 */
open class RealmEcgItem : RealmObject() {
    var userId: String = ""
    var ecgId: String = ""
    var date: Long = 0
    var isUploaded: Boolean = false
    var isDeleted: Boolean = false
    var isUploading: Boolean = false
    var isDownloaded: Boolean = false
    var isRead: Boolean = false
    var isAnalysis: Int = 0
    var ecgResult: Int = 0
    var analysisUrl: String = ""
    var fileUrl: String = ""
    var user: Int = 0
    var indicator: Int = 0
    var pr: Int = 0
    var hr: Int = 0
    var oxi: Int = 0
    var aiDiagnosis: String = ""
    var aiDiagnosisCode: String? = null
    var aiSuggestion: String = ""
    var fileId: String = ""
    var remark: String = ""
    var deviceSn: String = ""
    var deviceName: String = ""
    var diagnosisBytes: ByteArray? = null
    var duration: Int = 0
    var memberId: String = ""
    var member: String = ""
    var memberIcon: String = ""
    var waveDate: ByteArray? = null
    var waveDateSize: Int = 0
    var file: ByteArray? = null
    var oxiResult: Int = 0
}
