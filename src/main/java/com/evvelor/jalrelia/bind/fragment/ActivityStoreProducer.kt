/*
 * Returns the host activity's view-model store, so fragments can share activity-scoped view
 * models.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
