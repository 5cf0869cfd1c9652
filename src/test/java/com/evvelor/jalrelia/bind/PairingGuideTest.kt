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
import com.evvelor.jalrelia.bind.fragment.Bp2ScanFragment
import device.LpV2Device
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import server.LocalServer

/** C2: tapping a BP2 in the scan opens its pairing guide, which connects, reads the device and binds it. */
@RunWith(AppTestRunner::class)
class PairingGuideTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        com.evvelor.jalrelia.HomeWithDevice.reset()
    }

    @Test
    fun bp2GuideBindsIt() {
        val bp2 = LpV2Device.bp2()
        onAir(bp2)
        LoginHelper.updateVisitorMode(true)
        val screen = Robolectric.buildActivity(BindHomeActivity::class.java, Intent(app, BindHomeActivity::class.java).putExtra("REQ_CODE", -1)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.home_scanner_recycler)
        assertTrue("the scan lists the BP2", idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        list.getChildAt(0).performClick()
        assertTrue("the BP2 pairing guide opens", idleUntil { screen.supportFragmentManager.fragments.any { it is Bp2ScanFragment && it.isVisible } })
        bp2.pairing = true // the user touches the BP2's button, as the guide asks
        val current = { runBlocking { NodeConfig.repository.getCurrentDeviceInfo(LoginHelper.userId) } }
        assertTrue("bound as the current device", idleUntil { current()?.deviceName == bp2.name })
    }
}
