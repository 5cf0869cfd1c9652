/*
 * Function object that makes the adapter redraw only the row at the stored position.
 */
package com.evvelor.jalrelia.history.weight

internal class NotifyItemChangedAction(
    private val thisApply: BodyFatDataAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        thisApply.notifyItemChanged(position)
    }
}
