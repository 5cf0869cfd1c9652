package com.jalrelia.user.mine.ui.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs [block] whenever the owner is resumed; stops after the first successful run
 * or after [retryTime] attempts (-1 means no attempt limit).
 */
fun LifecycleOwner.launchWhenResumed(retryTime: Int = 1, block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        var retry = 0
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                block()
                // Cancelling the outer launch, not this inner scope, stops repeatOnLifecycle from
                // rerunning the block on the next resume.
                this@launch.cancel()
            } finally {
                // Finally also runs on cancellation, so a run cut short by leaving RESUMED counts
                // as an attempt.
                if (retryTime != -1) {
                    retry++
                    if (retry >= retryTime) {
                        this@launch.cancel()
                    }
                }
            }
        }
    }
}
