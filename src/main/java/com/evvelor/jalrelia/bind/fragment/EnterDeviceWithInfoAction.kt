/*
 * Enters the device for the event's model with the view model's info event, leaving
 * saveAndEnterDevice's third parameter at its default.
 */
package com.evvelor.jalrelia.bind.fragment

import com.welsanex.blepro.event.InterfaceEvent

internal class EnterDeviceWithInfoAction(
    private val fragment: BindScannerFragment,
    private val event: InterfaceEvent
) : () -> Unit {
    override fun invoke() {
        fragment.saveAndEnterDevice(event.model, fragment.viewModel.infoEvent)
    }
}
