/*
 * Marks a record as read and saves it by inserting it again through the repository.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.BabyToneData

internal suspend fun FetalHrHistoryViewModel.markRead(babyToneData: BabyToneData) {
    babyToneData.isRead = true
    repository.insertBabyToneData(listOf(babyToneData))
}
