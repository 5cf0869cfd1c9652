/*
 * Wraps the activity's ViewModelStore as a function returning it, looked up again on each invoke.
 */
package com.evvelor.bp.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class BpMainActivityViewModelStore(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<ViewModelStore?> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
