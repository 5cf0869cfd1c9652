/*
 * Turns an ExEcgDiagnosis into display text in two ways. showResult appends a line for every set
 * condition, while ixnedexResult returns one summary string chosen by priority. Both only read the
 * diagnosis flags and resolve text from the given Context.
 */
package com.jalrelia.ecgai.util.ex

import android.content.Context
import com.jalrelia.ecgai.R

class ExEcgDiagUtils {
    companion object {
        fun showResult(context: Context, diagnosisEx: ExEcgDiagnosis): String {
            // Parallel to last: the flag at index i selects the string at index i, so both arrays
            // must keep the same order and length. The wide QRS and QTc flags are not included.
            val boolean = arrayOf(
                diagnosisEx.isPoorSignal,
                diagnosisEx.isIrregular,
                diagnosisEx.isPvcs,
                diagnosisEx.isHeartPause,
                diagnosisEx.isFibrillation,
                diagnosisEx.isStElevation,
                diagnosisEx.isStDepression
            )
            val last = arrayOf(
                context.getString(R.string.ex_ecg_poor_signal),
                context.getString(R.string.ai_irregular_ecg_rhythm),
                context.getString(R.string.ai_possible_ventricular_premature_beats),
                context.getString(R.string.ai_possible_heart_pause),
                context.getString(R.string.ai_possible_atrial_fibrillation),
                context.getString(R.string.ai_st_segment_elevation),
                context.getString(R.string.ai_st_segment_depression)
            )

            val result = StringBuffer()
            var index = 0
            // Visits indices 0 through 6 exactly once each; the bound must change if entries are
            // added to the arrays.
            do {
                if (boolean[index])
                    result.append(last[index] + "，\n")
                index++
            } while (index <= 6)

            // Rate lines come after the condition lines, fast before slow, each ending with a
            // full-width comma and a newline.
            if (diagnosisEx.isFastHr)
                result.append((context.getString(R.string.ai_fast_heart_rate) + "，\n"))
            if (diagnosisEx.isSlowHr)
                result.append((context.getString(R.string.ai_slow_heart_rate) + "，\n"))

            // Exactly one closing line is always added. For example, with isPvcs and isFastHr set
            // and isRegular false, the text is the PVC line, then the fast-rate line, then the
            // consult-your-doctor text.
            result.append(if (diagnosisEx.isRegular) context.getString(R.string.ex_ecg_regular) else context.getString(
                R.string.ai_please_consult_your_doctor
            ))

            return result.toString()
        }

        /**
         * The first match wins: condition flags, then poor signal, then fast rate before slow
         * rate, then regular. An all-false diagnosis returns an empty string.
         */
        fun ixnedexResult(context: Context, diagnosisEx: ExEcgDiagnosis): String {
            return if (diagnosisEx.isIrregular || diagnosisEx.isPvcs || diagnosisEx.isHeartPause || diagnosisEx.isFibrillation || diagnosisEx.isWideQrs || diagnosisEx.isProlongedQtc || diagnosisEx.isShortQtc || diagnosisEx.isStElevation || diagnosisEx.isStDepression)  //irregular
                context.getString(R.string.ex_ecg_irregular)
            else if (diagnosisEx.isPoorSignal)       //poor signal
                context.getString(R.string.ex_ecg_poor_signal)
            else if (diagnosisEx.isFastHr)          //fast heart rate
                context.getString(R.string.ex_ecg_fast_hr)
            else if (diagnosisEx.isSlowHr)       //slow heart rate
                context.getString(R.string.ex_ecg_slow_hr)
            else if (diagnosisEx.isRegular)    //regular
                context.getString(R.string.ex_ecg_regular)
            else  //wrong
                ""
        }
    }
}
