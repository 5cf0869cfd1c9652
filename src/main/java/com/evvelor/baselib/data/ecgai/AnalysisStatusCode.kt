/*
 * Status codes whose Int values are stored in AiAnalysis.isAnalysis.
 */
package com.evvelor.baselib.data.ecgai

enum class AnalysisStatusCode(val value: Int) {
    UN(0),
    ING_1(1),
    DONE(2),
    ERROR(3),
    ING_4(4),
}
