package com.jalrelia.user.mine.ui.manager

import android.view.MotionEvent
import android.widget.Switch
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.history.HistoryKit
import com.google.gson.JsonParser
import com.jalrelia.user.R
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import server.LocalServer

/** G12: in Mine → settings the user hides the Health tab; after confirming, the choice is sent to the server and kept. */
@RunWith(AppTestRunner::class)
class HealthTabSwitchTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @Before
    fun dropOldHomes() {
        // home screens of earlier tests in this JVM still listen for the switch and would rebuild their tabs in a torn-down app
        val core = com.jeremyliao.liveeventbus.core.LiveEventBusCore.get()
        (core.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(core) as MutableMap<*, *>).remove("CloseHealthPageFlag")
    }

    @After
    fun stop() {
        sp("32").edit().clear().commit()
        LoginHelper.userId = ""; LoginHelper.token = ""
        org.koin.core.context.stopKoin()
        server.stop()
    }

    @Test
    fun hidingTheHealthTabIsSentAndKept() {
        LoginHelper.userId = "32"; LoginHelper.token = "t-32"
        val screen = Robolectric.buildActivity(MineSettingsActivity::class.java).setup().visible().get()
        val switch = screen.findViewById<Switch>(R.id.sb_health)
        assertTrue(switch.isChecked) // shown until the user hides it

        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        HistoryKit.clickText(screen, screen.getString(com.evvelor.common.R.string.sure))
        assertTrue(HistoryKit.idleUntil { sp("32").getInt("closeHealthPageFlag", 0) == 1 })
        assertFalse(switch.isChecked)
        assertEquals(listOf(1), server.stored("healthPage", "32").map { JsonParser.parseString(it).asJsonObject["switchFlag"].asInt })
    }
}
