/*
 * Holds an NPS survey's question, score bounds, options and short evaluation, with non-null
 * defaults.
 */
package com.evvelor.baselib.data.user

class NpsConfig {
    var type: Int = 0
    var question: String = "" //NPS问题
    var highestScore: Int = 0
    var lowestScore: Int = 0
    var npsOptionConfigDtoList: List<NpsOptionConfig> = mutableListOf()
    var shortEvaluation: String = ""
}
