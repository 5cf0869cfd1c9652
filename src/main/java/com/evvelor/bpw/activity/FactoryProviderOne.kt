/*
 * Returns the given activity's default ViewModel factory each time it is invoked, as a no-argument
 * function.
 */
package com.evvelor.bpw.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProviderOne(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
