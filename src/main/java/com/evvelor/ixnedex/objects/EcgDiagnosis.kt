package com.evvelor.ixnedex.objects

/**
 * Diagnosis flags of an Ixnedex EX record: the EX diagnosis of the AI ECG library.
 */
typealias EcgDiagnosis = com.jalrelia.ecgai.util.ex.ExEcgDiagnosis
