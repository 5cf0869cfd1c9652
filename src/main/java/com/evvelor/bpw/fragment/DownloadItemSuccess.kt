/*
 * Success callback for a single download: it reports status 200 to the listener, then closes the
 * loading dialog.
 */
package com.evvelor.bpw.fragment

import android.util.Log
import java.io.File

internal fun downloadItemSuccess(
    listener: (Int) -> Unit,
    fragment: BpwEcgAiFragment
): (File) -> Unit = { file ->
    Log.d("BpwEcgFragment", "downloadItem sFile " + file + " downloaded")
    listener(200)
    fragment.loadingDialogDismiss()
    Unit
}
