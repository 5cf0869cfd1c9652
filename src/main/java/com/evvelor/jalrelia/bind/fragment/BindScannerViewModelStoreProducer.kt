/*
 * Supplies the host activity's view model store, so the fragment shares view model instances with
 * its activity.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class BindScannerViewModelStoreProducer(private val activityViewModels: Fragment) :()->ViewModelStore {

    override fun invoke(): ViewModelStore = activityViewModels.requireActivity().viewModelStore

}
