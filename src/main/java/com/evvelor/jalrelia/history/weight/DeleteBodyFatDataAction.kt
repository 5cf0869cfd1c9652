package com.evvelor.jalrelia.history.weight

import kotlin.jvm.internal.Ref

internal class DeleteBodyFatDataAction(
    private val fragment: WeightHistoryFragment,
    private val pos: Ref.IntRef,
    private val position: Int,
    private val thisApply: BodyFatDataAdapter
) : () -> Unit {
    /**
     * The loading view is shown and pos is written before the delete request. Code reading pos
     * once the request completes then sees this row's index.
     */
    override fun invoke() {
        fragment.showLoadingView(true)
        pos.element = position
        // position must still index getData() when this runs.
        fragment.viewModel.deleteBodyFatData(thisApply.getData()[position])
    }
}
