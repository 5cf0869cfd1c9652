/*
 * Callback that clears the off flag of every single lead the given ER3 dashboard has shown.
 */
package com.evvelor.jalrelia.dashboard.fragment

internal class Er3ResetSingleLeadFlags(private val fragment: Er3DashboardFragment) : Function0<Unit> {
    override fun invoke() {
        for (it in fragment.showedSingleLead) {
            fragment.singleLeadOffFlag[it] = false
        }
    }
}
