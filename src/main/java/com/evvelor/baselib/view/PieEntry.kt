/*
 * Holds one pie slice's share, colour and label, plus its drawing angles.
 */
package com.evvelor.baselib.view

class PieEntry(var percentage: Float, var color: Int, var text: String="") {
    var currentStartAngle: Float = 0f
    var sweepAngle: Float = 0f

}
