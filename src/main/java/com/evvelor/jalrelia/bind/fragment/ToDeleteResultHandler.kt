/*
 * Receives the delete result and runs the suspending follow-up in the fragment's lifecycle scope
 * on the main thread, since that follow-up updates views.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.evvelor.jalrelia.bind.dialog.VentilatorBindPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ToDeleteResultHandler(
    private val fragment: BindScannerFragment,
    private val dialog: VentilatorBindPopup,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The coroutine is tied to the fragment's lifecycle, so the delayed steps stop if that
        // scope is cancelled.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            unbindVentilatorAfterDelay(it, fragment, dialog, activity)
        }
    }
}
