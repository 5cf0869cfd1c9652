/*
 * Supplies view model creation extras, preferring the given producer and falling back to the host
 * activity's defaults when it is null.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class BindScannerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activityViewModels: Fragment
) :()-> CreationExtras {

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activityViewModels.requireActivity().defaultViewModelCreationExtras


}
