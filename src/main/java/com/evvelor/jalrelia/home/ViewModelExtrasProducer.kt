/*
 * Supplies the CreationExtras for view model creation: the given producer's result when one is
 * set, or else the activity's default extras.
 */
package com.evvelor.jalrelia.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
