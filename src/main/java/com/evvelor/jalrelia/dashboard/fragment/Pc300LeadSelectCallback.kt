/*
 * Applies a lead choice: stores the index on the fragment, resets the lead icon's rotation and
 * updates curM5Lead.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.measure.ecg.er3.Er3Lead

/**
 * Pc300 导联选择回调
 */
internal class Pc300LeadSelectCallback(
    private val fragment: Pc300DashboardFragment
) : Function2<Int, String, Unit> {
    override fun invoke(pos: Int, lead: String) {
        fragment.pos = pos
        fragment.binding.ivM5Lead.rotation = 0F

        val newLead = when (pos) {
            0 -> Er3Lead.I
            1 -> Er3Lead.II
            2 -> Er3Lead.III
            3 -> Er3Lead.aVR
            4 -> Er3Lead.aVL
            5 -> Er3Lead.aVF
            6 -> Er3Lead.V1
            else -> fragment.viewModel.curM5Lead.value
        }
        
        // Skipping equal values avoids a needless update reaching curM5Lead's observers on a
        // repeat pick.
        if (fragment.viewModel.curM5Lead.value != newLead) {
            fragment.viewModel.curM5Lead.value = newLead
        }
    }
}
