/*
 * Maps a BpEcgAiDiagnosis to one localized summary string and adds a wrapper that takes the
 * diagnosis as an ordinary argument.
 */
@file:JvmName("BpEcgAiDiagnosisKt")

package com.jalrelia.ecgai.util.bp

import android.content.Context
import com.jalrelia.ecgai.R

/**
 * Only the first matching branch counts. Any rhythm, QRS, QTc or ST flag outranks poor signal, and
 * slow rate is checked before fast. With no flag set, the result is an empty string.
 */
fun BpEcgAiDiagnosis.getDiagnosisString(context: Context): String {
    val last =
        if (this.isIrregular || this.isPvcs || this.isHeartPause || this.isFibrillation || this.isWideQrs || this.isProlongedQtc || this.isShortQtc || this.isStElevation || this.isStDepression)  //irregular
            context.getString(R.string.ai_ecg_irregular)
        else if (this.isPoorSignal)       //poor signal
            context.getString(R.string.ai_ecg_poor_signal)
        else if (this.isSlowHr)          //slow heart rate
            context.getString(R.string.ai_ecg_slow_hr)
        else if (this.isFastHr)       //fast heart rate
            context.getString(R.string.ai_ecg_fast_hr)
        else if (this.isRegular)    //regular
            context.getString(R.string.ai_ecg_regular)
        else  //wrong
            ""
    return last
}

/**
 * Renamed on the JVM because the extension above compiles to the same parameter signature.
 */
@JvmName("getDiagnosisStringOf")
fun getDiagnosisString(diagnosis: BpEcgAiDiagnosis, context: Context): String =
    diagnosis.getDiagnosisString(context)
