/*
 * Failure callback for a single download: it reports status 405 to the listener, then closes the
 * loading dialog.
 */
package com.evvelor.bpw.fragment

import android.util.Log
import java.io.File

internal fun downloadItemError(
    listener: (Int) -> Unit,
    fragment: BpwEcgAiFragment
): (File, Throwable) -> Unit = { file, t ->
    Log.d("BpwEcgFragment", "downloadItem sFile " + file + " exception")
    t.printStackTrace()
    listener(405)
    fragment.loadingDialogDismiss()
    Unit
}
