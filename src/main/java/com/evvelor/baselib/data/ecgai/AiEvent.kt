/*
 * Data class for one event in an AiAnalysis, with positions stored as Strings.
 */
package com.evvelor.baselib.data.ecgai

data class AiEvent(
    var eventCode: String = "",
    var eventTime: String = "",
    var eventName: String = "",
    var startPos: String = "",
    var endPos: String = ""
)
