/*
 * Reapplies the current days/start/end filter when enable is false and data is non-empty; the
 * other three arguments are ignored.
 */
package com.evvelor.jalrelia.history.bp

internal class FilterChangeHandler(
    private val activity: BpListActivity
) : Function4<Int, List<Int>, Boolean, Boolean, Unit> {
    override fun invoke(p1: Int, p2: List<Int>, enable: Boolean, p4: Boolean) {
        if (activity.data.isNotEmpty()) {
            if (!enable) {
                activity.updateFilter(activity.days, activity.start, activity.end)
            }
        }
    }
}
