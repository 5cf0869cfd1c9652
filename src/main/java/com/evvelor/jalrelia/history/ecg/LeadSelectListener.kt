/*
 * Handles a lead picked from a list: a new position is stored in the activity, its name is shown
 * and the chart is switched to that lead. The lead icon's rotation is reset on every call.
 */
package com.evvelor.jalrelia.history.ecg

internal class LeadSelectListener(
    private val activity: EcgDetailActivity
) : (Int, String) -> Unit {
    override fun invoke(pos: Int, type: String) {
        if (activity.pos != pos) {
            activity.pos = pos
            activity.binding.tvLeads.setText(type)
            // For PC300 M5 records, the picker position is remapped before drawing, e.g. position
            // 0 draws chart 1 and position 11 draws chart 0. Positions above 11 leave the chart
            // unchanged.
            if (activity.isPc300M5) {
                when (pos) {
                    0 -> activity.setM5Chart(1)
                    1 -> activity.setM5Chart(2)
                    2 -> activity.setM5Chart(8)
                    3 -> activity.setM5Chart(9)
                    4 -> activity.setM5Chart(10)
                    5 -> activity.setM5Chart(11)
                    6 -> activity.setM5Chart(3)
                    7 -> activity.setM5Chart(4)
                    8 -> activity.setM5Chart(5)
                    9 -> activity.setM5Chart(6)
                    10 -> activity.setM5Chart(7)
                    11 -> activity.setM5Chart(0)
                }
            } else {
                activity.setM5Chart(pos)
            }
        }
        // This runs even when the same lead is picked again.
        activity.binding.ivLead.rotation = 0f
    }
}
