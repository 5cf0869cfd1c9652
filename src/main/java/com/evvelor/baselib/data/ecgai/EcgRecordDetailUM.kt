/*
 * Gathers one ECG record's fields from up to three stored sources into a single mutable holder for
 * display or upload state. Each secondary constructor first runs the empty primary one, so every
 * field starts at 0, false, "" or null. It then copies only from the arguments that are non-null.
 * The analysis results argument is always applied last, so wherever it overlaps the record-level
 * source (diagnosis, suggestion, file id) its values win, even when they are null. toString prints
 * every field apart from memberIcon.
 */
package com.evvelor.baselib.data.ecgai

import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem

/**
 * Every secondary constructor delegates here, so an argument passed as null leaves its fields at
 * these defaults instead of failing.
 */
class EcgRecordDetailUM() {

    /**
     * Taken from the item's date in the first constructor and from the device result's time in the
     * other two; stays 0 when that source is null.
     */
    var date: Long = 0

    var duration = 0
    var heartRate = 0
    var user = 0
    var isRead = false
    var isDeleted = false

    /**
     * Both sizes are copied as stored from the detail record, not measured from the hrs or
     * wavedate arrays, so they stay 0 in the two device-result constructors.
     */
    var hrsSize = 0
    var wavedateSize = 0
    /**
     * Unlike heartRate, which comes from the item or device result, this value only ever comes
     * from the detail record.
     */
    var hr = 0
    /**
     * Filled from the detail's diagnosisBytes or from the device result's diagnose field.
     */
    var diagnosisBytes: ByteArray? = null

    /**
     * Only the detail record sets these two modes; the device-result constructors leave them at 0.
     */
    var measureMode = 0
    var filterMode = 0


    /**
     * These three arrays come only from the detail record and stay null otherwise.
     */
    var hrs: ByteArray? = null
    var wavedate: ByteArray? = null
    var file: ByteArray? = null

    // note
    var note: String = ""

    // ecg_result_rsp
    var userId: String = ""
    var ecgId: String = ""
    var measureTime: String? = ""
    var member: String? = ""
    var memberId: String? = ""
    var memberIcon: String? = ""
    var remark: String? = ""
    var fileId: String? = ""
    var fileUrl: String? = ""

    /**
     * The meaning depends on the source: the item's own flag, always false for BeEcgResult, or a
     * non-zero uploadState for BpwEcgResult.
     */
    var isUploaded = false
    var isAnalysis = 0

    var analysisUrl: String? = ""
    var aiDiagnosisCode: String? = ""
    var aiDiagnosis: String? = ""
    var aiSuggestion: String? = ""
    var analysisReport: String? = ""
    /**
     * No constructor here assigns aiHeartRate or aiEvent, so they keep their default until set
     * directly.
     */
    var aiHeartRate: String? = ""
    var aiEvent: String? = ""
    var minHeartRate: String? = ""
    var averageHeartRate: String? = ""
    var maxHeartRate: String? = ""
    var deviceName: String? = ""
    /**
     * branchCode is also never set by a constructor.
     */
    var branchCode: String? = ""
    var fileName: String? = ""


    /**
     * The item supplies identity, flags and an initial aiDiagnosis. The detail supplies waveform
     * data and the note. The results then overwrite aiDiagnosis. memberIcon is never set on this
     * path.
     */
    constructor(ecgItem: RealmEcgItem?, ecgDetail: RealmEcgDetail?, ecgResults: RealmAnalysisResults?) : this() {
        if (ecgItem != null) {
            userId = ecgItem.userId
            ecgId = ecgItem.ecgId
            member = ecgItem.member
            memberId = ecgItem.memberId
            isUploaded = ecgItem.isUploaded
            isAnalysis = ecgItem.isAnalysis
            deviceName = ecgItem.deviceName
            date = ecgItem.date

            heartRate = ecgItem.hr
            isRead = ecgItem.isRead
            isDeleted = ecgItem.isDeleted
            user = ecgItem.user
            // This value only survives when ecgResults is null, because the results block replaces
            // it.
            aiDiagnosis = ecgItem.aiDiagnosis
        }
        if (ecgDetail != null) {
            fileName = ecgDetail.fileName
            duration = ecgDetail.duration

            hrsSize = ecgDetail.hrsSize
            wavedateSize  = ecgDetail.wavedateSize

            hr = ecgDetail.hr
            diagnosisBytes = ecgDetail.diagnosisBytes

            measureMode = ecgDetail.measureMode
            filterMode = ecgDetail.filterMode

            hrs = ecgDetail.hrs
            wavedate = ecgDetail.wavedate
            file = ecgDetail.file

            // note
            note = ecgDetail.note ?: ""
        }

        // Runs after the item, so its aiDiagnosis replaces the item's value; a null here clears
        // it.
        if (ecgResults != null) {
            // ecg_result_rsp
            measureTime = ecgResults.measureTime
            remark = ecgResults.remark
            fileId = ecgResults.fileId
            fileUrl = ecgResults.fileUrl

            analysisUrl = ecgResults.analysisUrl
            aiSuggestion = ecgResults.aiSuggestion
            aiDiagnosisCode = ecgResults.aiDiagnosisCode
            aiDiagnosis = ecgResults.aiDiagnosis
            analysisReport = ecgResults.analysisReport
            minHeartRate = ecgResults.minHeartRate
            averageHeartRate = ecgResults.averageHeartRate
            maxHeartRate = ecgResults.maxHeartRate
        }
    }
    

    /**
     * Maps a BeEcgResult, which carries diagnosis, note and file data itself, so no detail record
     * is needed.
     */
    constructor(bp2EcgResult: BeEcgResult?, ecgResults: RealmAnalysisResults?) : this() {
        if (bp2EcgResult != null) {
            userId = bp2EcgResult.userId
            ecgId = bp2EcgResult.ecgId
            member = bp2EcgResult.member
            memberId = bp2EcgResult.memberId
            memberIcon = bp2EcgResult.memberIcon
            // Always false here, regardless of what was stored for this record.
            isUploaded = false
            isAnalysis = bp2EcgResult.isAnalysis
            deviceName = bp2EcgResult.deviceName
            date = bp2EcgResult.time

            heartRate = bp2EcgResult.hr
            isRead = bp2EcgResult.isRead
            isDeleted = bp2EcgResult.isDelete
            user = 0
            aiDiagnosis = bp2EcgResult.aiDiagnosis
            aiSuggestion = bp2EcgResult.aiSuggestion

            diagnosisBytes = bp2EcgResult.diagnose
            duration = bp2EcgResult.duration
            note = bp2EcgResult.note
            // Kept only when ecgResults is null; otherwise fileId is replaced at 151 along with
            // aiDiagnosis and aiSuggestion.
            fileId  = bp2EcgResult.fileId
            fileName = bp2EcgResult.fileName
        }
        if (ecgResults != null) {
            // ecg_result_rsp
            measureTime = ecgResults.measureTime
            remark = ecgResults.remark
            fileId = ecgResults.fileId
            fileUrl = ecgResults.fileUrl
            analysisUrl = ecgResults.analysisUrl
            aiDiagnosis = ecgResults.aiDiagnosis
            aiSuggestion = ecgResults.aiSuggestion
            aiDiagnosisCode = ecgResults.aiDiagnosisCode
            analysisReport = ecgResults.analysisReport
            minHeartRate = ecgResults.minHeartRate
            averageHeartRate = ecgResults.averageHeartRate
            maxHeartRate = ecgResults.maxHeartRate
        }
    }


    constructor(bpwEcgResult: BpwEcgResult?, ecgResults: RealmAnalysisResults?) : this() {
        if (bpwEcgResult != null) {
            userId = bpwEcgResult.userId
            ecgId = bpwEcgResult.ecgId
            member = bpwEcgResult.member
            memberId = bpwEcgResult.memberId
            memberIcon = bpwEcgResult.memberIcon
            // Any non-zero byte counts as uploaded; for example, 0 gives false and 2 gives true.
            isUploaded =  bpwEcgResult.uploadState != 0.toByte()
            isAnalysis = bpwEcgResult.isAnalysis
            deviceName = bpwEcgResult.deviceName
            date = bpwEcgResult.time

            heartRate = bpwEcgResult.hr
            isRead = bpwEcgResult.isRead
            isDeleted = bpwEcgResult.isDelete
            user = 0
            aiDiagnosis = bpwEcgResult.aiDiagnosis
            aiSuggestion = bpwEcgResult.aiSuggestion

            diagnosisBytes = bpwEcgResult.diagnose
            duration = bpwEcgResult.duration
            note = bpwEcgResult.note
            // As in the other constructor, this fileId is replaced by the results' fileId when
            // ecgResults is non-null.
            fileId  = bpwEcgResult.fileId
            fileName = bpwEcgResult.fileName
        }
        if (ecgResults != null) {
            // ecg_result_rsp
            measureTime = ecgResults.measureTime
            remark = ecgResults.remark
            fileId = ecgResults.fileId
            fileUrl = ecgResults.fileUrl
            analysisUrl = ecgResults.analysisUrl
            aiDiagnosis = ecgResults.aiDiagnosis
            aiSuggestion = ecgResults.aiSuggestion
            aiDiagnosisCode = ecgResults.aiDiagnosisCode
            analysisReport = ecgResults.analysisReport
            minHeartRate = ecgResults.minHeartRate
            averageHeartRate = ecgResults.averageHeartRate
            maxHeartRate = ecgResults.maxHeartRate
        }
    }

    /**
     * contentToString lists byte arrays element by element and prints "null" for a missing array,
     * so records with waveforms produce very long strings.
     */
    override fun toString(): String {
        return "EcgRecordDetailUM(date=$date, duration=$duration, heartRate=$heartRate, user=$user, isRead=$isRead, isDeleted=$isDeleted,  hrsSize=$hrsSize, wavedateSize=$wavedateSize, hr=$hr, diagnosisBytes=${diagnosisBytes?.contentToString()}, measureMode=$measureMode, filterMode=$filterMode, hrs=${hrs?.contentToString()}, wavedate=${wavedate?.contentToString()}, file=${file?.contentToString()},  note='$note', userId='$userId', ecgId='$ecgId', measureTime='$measureTime', member='$member', memberId='$memberId', remark='$remark',  fileId='$fileId', fileUrl='$fileUrl', analysisUrl='$analysisUrl', isUploaded=$isUploaded, isAnalysis=$isAnalysis, aiSuggestion='$aiSuggestion',  aiDiagnosisCode='$aiDiagnosisCode', aiDiagnosis='$aiDiagnosis', analysisReport='$analysisReport', aiHeartRate='$aiHeartRate', aiEvent='$aiEvent',  minHeartRate='$minHeartRate', averageHeartRate='$averageHeartRate', maxHeartRate='$maxHeartRate', deviceName=$deviceName, branchCode='$branchCode',  fileName=$fileName)"
    }


}
