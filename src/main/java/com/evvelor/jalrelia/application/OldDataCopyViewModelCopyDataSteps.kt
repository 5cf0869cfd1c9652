/*
 * Runs the old-data migration steps in a fixed order; any exception stops the remaining steps and
 * is reported instead.
 */
package com.evvelor.jalrelia.application

import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp

import kotlinx.coroutines.CoroutineScope

internal suspend fun OldDataCopyViewModel.copyDataSteps(scope: CoroutineScope) {
    try {
        o2ToRoom("")
        oxySmart2Room("")
        duoEk2Room("")
        ixnedex2Room("")
        bp2Room("")
        bf2Room("")
        dataRecord2Room("")
        user2Room()
        sp2Room()
        otherDb2Room("")

        // Reached only when every step above returned normally, so a failed run leaves the flag
        // unset.
        scope.sp().putBoolean(MainApp.IS_MIGRATION_COMPLETED, true)
        FirebaseUtil.crashInfoLog(scope.javaClass, "copyData end")
    } catch (e: Exception) {
        FirebaseUtil.reportException(e)
    }
}
