package com.jalrelia.ecgai.util.ex

import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis

/**
 * Diagnosis flags of an Ixnedex EX record. The EX stores the same 4-byte little-endian diagnosis
 * word as the BP2 ECG, so the bits are decoded by BpEcgAiDiagnosis.
 */
class ExEcgDiagnosis(bytes: ByteArray?) : BpEcgAiDiagnosis(bytes)
