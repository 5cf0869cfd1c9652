/*
 * Waits one second, then passes the ECG result to the fragment's click handling on the main
 * dispatcher.
 */
package com.evvelor.bpw.fragment

import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun analyseAfterDelay(fragment: BpwEcgAiFragment, result: BpwEcgResult) {
    delay(1000)
    withContext(Dispatchers.Main) {
        fragment.processClick(result)
    }
}
