package com.evvelor.ixnedex.activity

import com.evvelor.ixnedex.IxnedexHome
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import device.IxnedexDevice
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import testenv.AppTestRunner

/** K22 error path: when the EX refuses to read its ECG list, the home closes its "connecting" dialog instead of holding the screen. */
@RunWith(AppTestRunner::class)
class ExListReadFailTest {
    @After
    fun stop() = IxnedexHome.reset()

    @Test
    fun refusedListReadClosesTheDialog() {
        val ex = IxnedexDevice(name = "Ixnedex 0044", address = "C0:00:00:00:00:0B", ecgs = emptyMap()).apply { files.remove("1dlc.dat") }
        IxnedexHome.open(ex)
        assertTrue("the list was asked for", idleUntil { ex.received.any { it[1] == 0x03.toByte() && String(it).contains("1dlc.dat") } })
        assertTrue("no dialog is left open", idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing } })
    }
}
