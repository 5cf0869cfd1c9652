package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u16
import com.welsanex.blepro.utils.u8

/**
 * An ER2 / DuoEK analysis file: file version, 9 reserved bytes, then 6-byte results per
 * analysed segment: diagnosis word (4), hr (2).
 */
class Er2AnalysisFile(val bytes: ByteArray) {
    val resultList: List<AnalysisResult> = List((bytes.size - HEAD).coerceAtLeast(0) / 6) {
        val at = HEAD + it * 6
        AnalysisResult(Er2EcgDiagnosis(IntArray(4) { i -> bytes.u8(at + i) }), bytes.u16(at + 4))
    }

    class AnalysisResult(val diagnosis: Er2EcgDiagnosis, val hr: Int)

    companion object {
        const val HEAD = 10
    }
}
