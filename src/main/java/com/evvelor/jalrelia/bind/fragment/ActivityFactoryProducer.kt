/*
 * Returns the host activity's default view-model factory; requireActivity throws when the fragment
 * is not attached, so call it only after attachment.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
