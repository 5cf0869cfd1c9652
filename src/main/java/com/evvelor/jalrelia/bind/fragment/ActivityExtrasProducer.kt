/*
 * Supplies view-model creation extras, using the given producer when present and otherwise the
 * host activity's default extras.
 */
package com.evvelor.jalrelia.bind.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
}
