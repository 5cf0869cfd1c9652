/*
 * Supplies the host activity's default view model factory, so view models are built the way the
 * activity would build them.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class BindScannerFactoryProducer(private val activityViewModels: Fragment) :()->ViewModelProvider.Factory  {

    override fun invoke(): ViewModelProvider.Factory =
        activityViewModels.requireActivity().defaultViewModelProviderFactory


}
