/*
 * Wraps the activity's default ViewModel factory as a function returning a Factory, read each time
 * it is invoked rather than captured once.
 */
package com.evvelor.bp.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class BpMainActivityDefaultFactory(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory?> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
