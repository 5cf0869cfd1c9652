/*
 * Supplies a TypeEvaluator that animates between two Float values passed as Any, casting both ends
 * before interpolating.
 */
package com.evvelor.baselib.view

import android.animation.TypeEvaluator

class AngleEvaluator : TypeEvaluator<Any> {

    // Linear interpolation between two Float values
    override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        val start = startValue as Float
        return start + fraction * (endValue as Float - start)
    }
}
