package com.evvelor.jalrelia.bind

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.app
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.onAir
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.bind.activity.BindHomeActivity
import device.Pc60FwDevice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import server.LocalServer

/** C1: a visitor adds a device: the scan lists the stand-in, a tap connects it and it becomes the current device. */
@RunWith(AppTestRunner::class)
class BindScanTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun scanTapAndBind() {
        val oximeter = Pc60FwDevice()
        onAir(oximeter)
        LoginHelper.updateVisitorMode(true)
        val screen = Robolectric.buildActivity(BindHomeActivity::class.java, Intent(app, BindHomeActivity::class.java).putExtra("REQ_CODE", -1)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.home_scanner_recycler)
        // Both counts are checked because the adapter can report items before the RecyclerView has
        // laid out a child, and getChildAt(0) needs a laid-out child.
        assertTrue("the scan lists the oximeter", idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        list.getChildAt(0).performClick()
        // This is a lambda, so each poll queries the repository again instead of reusing one read.
        val current = { runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) } }
        assertTrue("bound as the current device", idleUntil { current()?.deviceName == oximeter.name })
    }
}
