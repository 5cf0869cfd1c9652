/*
 * Deletes one body-fat record from the weight history list. The action shows the fragment's
 * loading view, stores the tapped position in the shared holder, and then passes the adapter item
 * at that position to the view model's delete.
 */
package com.evvelor.jalrelia.history.weight

import kotlin.jvm.internal.Ref
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BodyFatData

internal class DeleteBodyFatDataAction(
    private val fragment: WeightHistoryFragment,
    private val pos: Ref.IntRef,
    private val position: Int,
    private val thisApply: BodyFatDataAdapter
) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingView(true)
        pos.element = position
        fragment.viewModel.deleteBodyFatData(thisApply.data[position])
    }
}

/**
 * Records with serviceId above 0 are deleted on the server first and removed locally only on
 * Response.Success. Any other response, or the second lambda given to launch, sets _weightDelete
 * to false. Other records are removed locally only.
 */
internal fun deleteBodyFatDataWork(bodyFatData: BodyFatData, viewModel: WeightHistoryViewModel) = if (bodyFatData.serviceId > 0) {
    viewModel.launch({
        when (viewModel.repository.deleteBodyFat(bodyFatData.serviceId)) {
            is Response.Success -> viewModel.localDelete(bodyFatData)
            else -> viewModel._weightDelete.value = (false)
        }
    }, {
        viewModel._weightDelete.value = (false)
    })
} else {
    viewModel.localDelete(bodyFatData)
    Unit
}
