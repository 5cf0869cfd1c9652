/*
 * Checks that realtime values from a remote oximeter reach the app's screens through a socket
 * relay. A fake device client connects to the relay, answers info queries and pushes a fixed
 * pulse-wave frame every 100 ms. The tests open either the home dashboard or the module's linker
 * page for the same SN and poll until the shown SpO2, PR and PI match the frame. A third test
 * follows the settings tab into the firmware page and checks the versions from the device's info
 * reply, both before and after the local server publishes a newer linker firmware.
 */
package com.evvelor.remotelinkerlib.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.RemoteLinkerDashboardFragment
import com.evvelor.jalrelia.home.viewmodel.RemoteMainViewModel
import com.evvelor.remotelinkerlib.service.LinkerSocketService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.DeviceInfo
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import server.SocketRelay
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** D8 + I6: a remote O2 device streams through the socket relay; the dashboard and the module's realtime page show its values. */
@RunWith(AppTestRunner::class)
class RealtimeSocketTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    /**
     * The relay starts on a free port of its own next to the HTTP server, and teardown clears
     * SocketRelay.PROPERTY after stopping it.
     */
    private val relay = SocketRelay().apply { start(0); pointAppHere() }
    private val app = RuntimeEnvironment.getApplication()
    private val sn = "RL0071"
    /**
     * The client connects as soon as the test object is created, so it is already streaming when a
     * test opens a screen. The values 97, 72 and 25 come back in the assertions as "97", "72" and
     * "2.5".
     */
    private val device = RemoteOximeter(relay.url(), sn, spo2 = 97, pr = 72, pi = 25)
    /**
     * Holds the page's controller so teardown can take it through pause, stop and destroy; it
     * stays null in the dashboard test.
     */
    private var page: org.robolectric.android.controller.ActivityController<RemoteLinkerSettingActivity>? = null

    @After
    fun stop() {
        page?.pause()?.stop()?.destroy() // its realtime fragment leaves the (process-wide) event bus
        device.close()
        relay.stop(); server.stop(); System.clearProperty(SocketRelay.PROPERTY)
        LoginHelper.token = ""
        HomeWithDevice.reset()
    }

    /** The device side of the linker: joins its SN's room, answers QueryInfo with its state and streams pulse-wave frames. */
    private class RemoteOximeter(url: String, val sn: String, spo2: Int, pr: Int, pi: Int) {
        /**
         * A fresh connection with reconnection off, so once close() disconnects it the client does
         * not come back to the relay.
         */
        private val socket = IO.socket(url, IO.Options().apply { forceNew = true; reconnection = false })
        private val stream = Executors.newSingleThreadScheduledExecutor()
        // SpO2, PR (LE), battery, charge state, PI in tenths, state, 3 reserved, wave length (LE), samples
        private val frame = byteArrayOf(spo2.toByte(), pr.toByte(), (pr shr 8).toByte(), 80, 0, pi.toByte(), 0, 0, 0, 0, 10, 0) +
            ByteArray(10) { (100 + 3 * it).toByte() }

        init {
            // The join is sent on every connect event, naming the room by the device's SN.
            socket.on(Socket.EVENT_CONNECT) { socket.emit("join", sn) }
            socket.on("QueryInfo") {
                // The version strings 1.0.3 and 2.1.0 in this reply are the ones the firmware test
                // waits for.
                socket.emit("Info", """{"type":"Info","channel":"$sn","wifiState":1,"bleState":1,"fingerDetect":1,"version":"1.0.3","versionCode":"103","firmwareVersion":"2.1.0"}""")
            }
            socket.connect()
            // Frames start after 200 ms and repeat every 100 ms on one background thread. Ticks
            // that fall while the socket is not connected send nothing.
            stream.scheduleAtFixedRate({
                if (socket.connected()) socket.emit("data",
                    """{"type":"data","channel":"$sn","dataType":"pulse wave","data":"${java.util.Base64.getEncoder().encodeToString(frame)}"}""")
            }, 200, 100, TimeUnit.MILLISECONDS)
        }

        fun close() {
            // shutdownNow stops further ticks before the socket is disconnected.
            stream.shutdownNow(); socket.disconnect()
        }
    }

    private fun socketServiceStarted() = idleUntil {
        // Drains Robolectric's queue of started services until a match or a null. Entries read
        // here are consumed, so a later call only sees services started after this one.
        generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == LinkerSocketService::class.java.name }
    }

    @Test
    fun dashboardShowsRemoteDevice() {
        LoginHelper.userId = "1001"; LoginHelper.token = "t1001"
        // an own linker, as the app keeps it from the server's linker list (MyLinkerBean.convert2DeviceInfo)
        runBlocking {
            // The row is stored in the app's repository before home starts, so home finds an owned
            // linker for SN RL0071 with remote id 71.
            NodeConfig.repository.insertDeviceInfo(DeviceInfo("o2ring", 30, deviceSn = sn, isCurrent = true, userId = "1001", remoteId = 71, isOwner = 1))
        }
        val home = HomeWithDevice.startHome()
        // Waits until home's view model is the remote-linker one and has built its fragments
        // before switching tabs.
        assertTrue(idleUntil { (home.viewModel as? RemoteMainViewModel)?.fragments != null })
        assertTrue("the app started the socket service", socketServiceStarted())
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: RemoteLinkerDashboardFragment? = null
        val shown = idleUntil {
            // The fragment is looked up again on every poll because it may not exist yet. The last
            // one found is kept for the failure message and for the PR and PI check.
            dash = home.supportFragmentManager.fragments.filterIsInstance<RemoteLinkerDashboardFragment>().firstOrNull { it.isVisible }
            dash?.binding?.tvSpo2Value?.text?.toString() == "97"
        }
        assertTrue("dashboard shows SpO2: ${dash?.view?.let { HomeWithDevice.texts(it) }}", shown)
        // PI 25 in tenths shows as "2.5".
        assertEquals(listOf("72", "2.5"), dash!!.binding.run { listOf(tvPrValue.text.toString(), tvPiValue.text.toString()) })
    }

    /** The module's linker page, as the wizard's last step opens it for the app's current device. */
    private fun openPage(): RemoteLinkerSettingActivity {
        LoginHelper.userId = "1001"
        // the app's current device, as home sets it in the shared AppShareViewModel (it keeps the SN for the module)
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(DeviceInfo("o2ring", 30, deviceSn = sn, isCurrent = true, userId = "1001", remoteId = 71, isOwner = 1))
        // The page is opened only after the current device carries remote id 71, the same value
        // passed to it as linkId.
        assertTrue(idleUntil { shared.curDevice.value?.remoteId == 71 })

        // as the wizard's last step opens it for the linker
        page = Robolectric.buildActivity(RemoteLinkerSettingActivity::class.java,
            Intent(app, RemoteLinkerSettingActivity::class.java).putExtra("linkId", 71)).setup().visible()
        // The controller is kept in the page field so teardown can destroy the activity and its
        // realtime fragment.
        assertTrue("the page started the socket service", socketServiceStarted())
        return page!!.get()
    }

    @Test
    fun realtimePageShowsRemoteDevice() {
        val page = openPage()
        val spo2 = { page.findViewById<TextView>(com.evvelor.remotelinkerlib.R.id.tv_spo2_value) }
        assertTrue("realtime page shows SpO2: ${spo2()?.text}", idleUntil { spo2()?.text?.toString() == "97" })
        assertEquals(listOf("72", "2.5"), listOf(com.evvelor.remotelinkerlib.R.id.tv_pr_value, com.evvelor.remotelinkerlib.R.id.tv_pi_value)
            .map { page.findViewById<TextView>(it).text.toString() })
    }

    /** I6: from the linker's settings tab, its firmware page shows the versions the linker reports, and an update once one is published. */
    @Test
    fun firmwarePageShowsVersions() {
        val page = openPage()
        // Pager item 1 is the linker's settings tab, which holds the update row.
        page.findViewById<ViewPager>(com.evvelor.remotelinkerlib.R.id.view_pager).currentItem = 1
        page.findViewById<View>(com.evvelor.remotelinkerlib.R.id.rl_update_linker).performClick()
        val intent = shadowOf(page).nextStartedActivity
        // The firmware page is built from the exact intent the settings tab started, so it gets
        // the same extras.
        val firmware = Robolectric.buildActivity(UpdateFirmwareActivity::class.java, intent).setup().visible().get()
        val versions = { listOf(com.evvelor.remotelinkerlib.R.id.tv_current_system_ver, com.evvelor.remotelinkerlib.R.id.tv_current_firmware_ver)
            .map { firmware.findViewById<TextView>(it).text.toString() } }
        assertTrue("both versions show: ${versions()}", idleUntil { versions().let { it[0].endsWith("1.0.3") && it[1].endsWith("2.1.0") } })
        val status = { a: UpdateFirmwareActivity -> a.findViewById<TextView>(com.evvelor.remotelinkerlib.R.id.tv_status).text.toString() }
        // With nothing published yet, the status reads as up to date.
        assertEquals(firmware.getString(com.evvelor.common.R.string.your_firmware_is_up_to_date), status(firmware)) // none published

        // Publishes version code 104, named 1.0.4, with a 16-byte file served by the local server.
        server.publishLinkerFirmware(104, "1.0.4", server.putFile("linker-1.0.4.apk", ByteArray(16)))
        // A new page is built from the same intent, so its check runs after the publish.
        val again = Robolectric.buildActivity(UpdateFirmwareActivity::class.java, intent).setup().visible().get()
        assertTrue("the update is offered: ${status(again)}", idleUntil { status(again) == again.getString(com.evvelor.common.R.string.latest_version, "104") })
    }
}
