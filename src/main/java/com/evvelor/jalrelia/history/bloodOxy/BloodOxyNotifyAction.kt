/*
 * Callback that redraws the single adapter row at the position it was built with.
 */
package com.evvelor.jalrelia.history.bloodOxy

internal class BloodOxyNotifyAction(
    private val adapter: BoMultiAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(position)
    }
}
