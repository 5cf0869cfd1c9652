/*
 * Routes a remark change: records with a positive service id go to the server in a launched
 * coroutine, and their failures go to onRemarkError. All other records are updated locally.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

internal fun FetalHrHistoryViewModel.updateFetalHrRemark(item: BabyToneData) {
    item.apply {
        // For example, serviceId 0 skips the network and calls updateFetalHr directly.
        if (item.serviceId > 0) {
            launch(
                block = {
                    remarkFetalHr(item)
                },
                onError = {
                    onRemarkError(it)
                },
            )
        } else {
            updateFetalHr(item)
        }
    }
}
