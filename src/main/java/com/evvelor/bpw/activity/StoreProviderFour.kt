/*
 * Returns the given activity's ViewModelStore each time it is invoked.
 */
package com.evvelor.bpw.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProviderFour(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
