/*
 * Binds an O2Device through HomeWithDevice, puts it on air and starts home. It then waits for two
 * things: a shown dialog that contains the be_dl_progress view, and blood-oxygen rows stored for
 * the signed-in user in NodeConfig.repository. Both waits use HomeWithDevice.idleUntil. stop shuts
 * down the server and resets HomeWithDevice, so the binding does not reach later tests.
 */
package com.evvelor.jalrelia.home

import android.app.Dialog
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.bind
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.HomeWithDevice.startHome
import device.O2Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** A9: on the History tab the bound O2 ring's records are downloaded over BLE with a progress dialog and stored. */
@RunWith(AppTestRunner::class)
class BleDownloadTest {
    /**
     * Started when the instance is built, before the test body binds the device.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun historyTabDownloadsRecordsWithProgress() {
        val ring = O2Device()
        bind(ring)
        onAir(ring)
        startHome()
        // Looks for the progress view by id inside every dialog Robolectric recorded as shown, not
        // by its text.
        val progress = { ShadowDialog.getShownDialogs().any { (it as Dialog).findViewById<android.view.View>(com.evvelor.baselib.R.id.be_dl_progress) != null } }
        assertTrue("download progress shown", idleUntil(progress))
        // Any stored blood-oxygen row for the current user counts as the downloaded record.
        val stored = { runBlocking { NodeConfig.repository.getBloodOxyDataByUserId(LoginHelper.userId) }.isNotEmpty() }
        assertTrue("the record is stored", idleUntil(stored))
    }
}
