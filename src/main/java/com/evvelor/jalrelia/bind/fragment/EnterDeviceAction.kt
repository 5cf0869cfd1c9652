/*
 * Enters the device for the event's model, using the view model's stored info event and passing
 * false as the third argument.
 */
package com.evvelor.jalrelia.bind.fragment

import com.welsanex.blepro.event.InterfaceEvent

internal class EnterDeviceAction(
    private val fragment: BindScannerFragment,
    private val event: InterfaceEvent
) : () -> Unit {
    override fun invoke() {
        fragment.saveAndEnterDevice(event.model, fragment.viewModel.infoEvent, false)
    }
}
