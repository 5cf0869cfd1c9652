/*
 * Holds one ECG recording: its device, owner and member, file and analysis locations, upload state
 * and AI diagnosis results. Every field has an empty, zero or null default, so a record can be
 * built from partial data.
 */
package com.evvelor.baselib.data.ecgai

/**
 * deviceId and deviceName are fixed at construction; all other fields can be changed afterwards.
 */
data class EcgRecordItemUM(
    val deviceId: Int = 0,
    val deviceName: String = "",
    var deviceSN: String = "",
    var id: String = "",
    var userId: String = "",
    var measureTime: String = "",
    var member: String = "",
    var memberId: String = "",
    var remark: String = "",
    var fileId: String = "",
    var fileUrl: String = "",
    var analysisUrl: String = "",
    var isUploaded: Boolean = false,
    var isAnalysis: Int = 0,
    var aiDiagnosis: String = "",
    var aiDiagnosisCode: Int = 0,
    var aiSuggestion: String = "",
    var diagnosisBytes: ByteArray? = null,
    var duration: Int = 0,
    var user: Int = 0,
    var date: Long = 0L,
    var heartRate: Int = 0,
    var fileName: String = "",
)
