package com.evvelor.baselib.listener

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Sends the activity's back presses to [back] while [lifecycle] is not destroyed; the callback is
 * removed when it is.
 */
class OnBackPressedDelegationImpl : OnBackPressedDelegation {

    override fun registerOnBackPressedDelegation(activity: FragmentActivity, lifecycle: Lifecycle, back: () -> Unit) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        }
        activity.onBackPressedDispatcher.addCallback(callback)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                callback.remove()
            }
        })
    }
}
