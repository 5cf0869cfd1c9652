/*
 * Works as a no-argument function: each call asks the view model to update the tourists data count
 * and passes onComplete through unchanged.
 */
package com.evvelor.baselib.mvvm.home

internal class CheckLocalDataUpdateTouristsCount(
    private val model: BaseNewHomeViewModel,
    private val onComplete: (Boolean) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        model.updateTouristsDataCount(onComplete)
    }
}
