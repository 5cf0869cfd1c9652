/*
 * Its body is empty, so a call returns at once with no effect.
 */
package com.evvelor.jalrelia.home.viewmodel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onBleWriteFileFinish() {
}
