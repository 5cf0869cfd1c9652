/*
 * Persists a record's star flag and calls onChange only after the local insert, so callers refresh
 * only once the change is stored. A positive serviceId takes the server path inside launch, while
 * zero or negative ids are saved directly.
 */
package com.evvelor.jalrelia.history.weight

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BodyFatData

internal suspend fun WeightHistoryViewModel.runUpdateStar(item: BodyFatData, onChange: () -> Unit) {
    // Records that already have a server id are starred on the server before being saved locally
    if (item.serviceId > 0) {
        launch(
            {
                showLoadingView(true)
                // A null result or an Error leaves the local record unsaved and skips onChange;
                // each outcome hides the loading view.
                repository.bfStar(item.serviceId, item.starFlag)?.also { result ->
                    when (result) {
                        is Response.Success -> {
                            showLoadingView(false)
                            repository.insertBodyFatData(listOf(item))
                            onChange.invoke()
                        }

                        is Response.Error -> {
                            showLoadingView(false)
                        }
                    }
                } ?: showLoadingView(false)
            },
            {
                showLoadingView(false)
            }
        )

    } else {
        repository.insertBodyFatData(listOf(item))
        onChange.invoke()
    }
}
