/*
 * Turns the flags of an EcgDiagnosis into localized text. One function joins every raised finding
 * into a multi-line summary, and the other writes a single headline to a TextView, picking the
 * first case that matches. The two functions test different sets of flags in different orders.
 */
package com.evvelor.ixnedex.utils

import android.content.Context
import android.widget.TextView
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.objects.EcgDiagnosis

class DataUtils {
    companion object {
        /**
         * The summary always ends with exactly one closing line, either regular or
         * consult-your-doctor. For example, with isIrregular and isFastHr true and isRegular
         * false, it gives the irregular line, then the fast-heart-rate line, then the consult
         * line.
         */
        fun showResult(context:Context, diagnosis: EcgDiagnosis):String{
            // Flags checked in order, each paired with its message below;
            // fast/slow heart rate and the final regular/consult line follow.
            val cacheResult = arrayOf(
                diagnosis.isPoorSignal,
                diagnosis.isIrregular,
                diagnosis.isPvcs,
                diagnosis.isHeartPause,
                diagnosis.isFibrillation,
                diagnosis.isStElevation,
                diagnosis.isStDepression
            )
            // This array is read by the same index as cacheResult, so both arrays must keep the
            // same length and order.
            val cacheResultStrings = arrayOf(context.getString(R.string.ex_ecg_poor_signal), context.getString(
                R.string.irregular_ecg_rhythm),context.getString(R.string.possible_ventricular_premature_beats),
                context.getString(R.string.possible_heart_pause), context.getString(R.string.possible_atrial_fibrillation),
                context.getString(R.string.st_segment_elevation), context.getString(R.string.st_segment_depression)
            )
            val resultCache = StringBuffer()
            for (j in cacheResult.indices) {
                if (cacheResult[j]){
                    // Each finding ends with a full-width comma and a newline.
                    resultCache.append(cacheResultStrings[j] + "，\n")
                }

            }
            if (diagnosis.isFastHr) {
                resultCache.append(context.getString(R.string.fast_heart_rate) + "，\n")
            }

            if (diagnosis.isSlowHr) {
                resultCache.append(context.getString(R.string.slow_heart_rate) + "，\n")
            }

            if (diagnosis.isRegular) {
                resultCache.append(context.getString(R.string.ex_ecg_regular))
            } else {
                resultCache.append(context.getString(R.string.please_consult_your_doctor))
            }
            return resultCache.toString()

        }

        /**
         * Any rhythm or ST finding outranks poor signal, which outranks fast and then slow heart
         * rate. If no flag matches, not even isRegular, the TextView keeps its previous text.
         */
        fun ixnedexResult(context:Context, diagnosis: EcgDiagnosis, textView: TextView) {
            // The wide-QRS and QTc flags count here, but showResult does not report them.
            if (diagnosis.isIrregular || diagnosis.isPvcs || diagnosis.isHeartPause || diagnosis.isFibrillation || diagnosis.isWideQrs
                || diagnosis.isProlongedQtc || diagnosis.isShortQtc || diagnosis.isStElevation || diagnosis.isStDepression
            ) {
                textView.text = context.getString(R.string.ex_ecg_irregular)
            } else if (diagnosis.isPoorSignal) {
                textView.text = context.getString(R.string.ex_ecg_poor_signal)
            } else if (diagnosis.isFastHr) {
                textView.text = context.getString(R.string.ex_ecg_fast_hr)
            } else if (diagnosis.isSlowHr) {
                textView.text = context.getString(R.string.ex_ecg_slow_hr)
            } else if (diagnosis.isRegular) {
                textView.text = context.getString(R.string.ex_ecg_regular)
            }
        }
    }
}
