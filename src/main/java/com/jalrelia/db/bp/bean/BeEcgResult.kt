/*
 * Defines a Realm-stored record of one ECG result: values taken from a device file (name, type,
 * time, duration, raw diagnose and wave bytes, measurements), plus user and member details, cloud
 * analysis results and upload flags.
 */
package com.jalrelia.db.bp.bean

import io.realm.RealmObject
import io.realm.annotations.Ignore

open class BeEcgResult : RealmObject() {
    var fileName: String = "000000000000"
    var deviceName: String = "BP2 0000"
    var fileVersion: Int = 1
    var fileType: Int = 0
    var time: Long = 0
    var duration: Int = 0
    /**
     * Byte fields start as empty arrays rather than null, so a record can be stored before device
     * data is filled in.
     */
    var diagnose: ByteArray = ByteArray(0)
    var hr: Int = 0
    var qrs: Int = 0
    var pvcs: Int = 0
    var qtc: Int = 0
    var bpConnectMode: Int = 0
    var wave: ByteArray = ByteArray(0)

    /**
     * Realm does not store this field, so it lives only in memory and reads back as an empty
     * array.
     */
    @Ignore
    var filterWave: DoubleArray = DoubleArray(0)

    var isRead: Boolean = false
    var isDelete: Boolean = false
    var note: String = ""
    var name: String = ""
    var userId: String = ""
    var ecgId: String = ""
    var member: String = ""
    var memberId: String = ""
    var memberIcon: String = ""
    var fileId: String = ""
    var analysisUrl: String = ""
    var fileUrl: String = ""
    var isAnalysis: Int = 0
    var aiDiagnosis: String = ""
    var aiDiagnosisCode: String = ""
    var aiSuggestion: String = ""
    var deviceSn: String = ""
    var isUploaded: Boolean = false
    var isUploading: Boolean = false
}
