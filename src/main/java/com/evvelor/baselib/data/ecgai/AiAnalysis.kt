/*
 * Mutable holder for one ECG AI analysis record. It nests an AiHeartRateBean and a list of AiEvent
 * entries, and keeps its analysis status as a raw Int.
 */
package com.evvelor.baselib.data.ecgai

class AiAnalysis {
    var id = ""
    var measureTime: String? = ""
    var heartRate = 0
    var aiHeartRate: AiHeartRateBean? = null
    var aiEvent: List<AiEvent>? = null
    var fileUrl: String? = ""
    var analysisReport: String? = ""
    var isMember = 0
    var memberId: String? = ""
    var member: String? = ""
    var avatar: String? = ""
    var age = 0
    /**
     * Holds the Int value of an AnalysisStatusCode and starts at UN (0).
     */
    var isAnalysis = AnalysisStatusCode.UN.value
    var remark: String? = ""
    var fileId: String? = ""
    var analysisUrl: String? = ""
    var aiDiagnosisCode: String? = ""
    var aiDiagnosis: String? = ""
    var aiSuggestion: String? = ""
    var gender = 1
    var analysisTime: String? = ""
}
