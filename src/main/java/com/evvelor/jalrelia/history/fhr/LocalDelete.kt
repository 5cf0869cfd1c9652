/*
 * Deletes a record through the repository, then removes its WAV file if one exists, and finally
 * sets _fetalHrDelete to true.
 */
package com.evvelor.jalrelia.history.fhr

import com.evvelor.common.util.DirUtils
import com.jalrelia.db.room.BabyToneData
import java.io.File

internal suspend fun FetalHrHistoryViewModel.localDelete(item: BabyToneData) {
    // The stamp is set before the repository call, which receives this mutated item.
    item.updateTime = System.currentTimeMillis()
    repository.deleteBabyToneData(item)
    val wav = File(
        DirUtils.mDir + "/" + item.deviceType + "/media//" + item.fileName + ".wav",
    )
    if (wav.exists()) {
        wav.delete()
    }
    _fetalHrDelete.value = true
}
