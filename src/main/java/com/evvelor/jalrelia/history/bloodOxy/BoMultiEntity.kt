/*
 * Pairs one BloodOxyData record with the adapter view type that selects its row layout.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalrelia.db.room.BloodOxyData

class BoMultiEntity(override val itemType: Int, val data: BloodOxyData): MultiItemEntity {
    companion object{
        const val TYPE_NORMAL = 0
        const val TYPE_SCORE = 1
        const val TYPE_SLEEP = 2
    }
}
