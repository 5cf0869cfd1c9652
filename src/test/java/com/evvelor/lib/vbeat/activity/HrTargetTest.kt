package com.evvelor.lib.vbeat.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.activity.ScanDeviceActivity
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import com.evvelor.lib.vbeat.widget.VbWheelPicker
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.LpV2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.time.Duration

/** K21: the VBeat's heart-rate targets, set on the HR target screen, reach the device over the module's own BLE service and are kept once it accepts them. */
@RunWith(AppTestRunner::class)
class HrTargetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs by lazy { SharedPrefHelper.newInstance(app) }

    init {
        if (System.getenv("BLE_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out
    }

    @After
    fun stop() {
        org.koin.core.context.stopKoin()
    }

    /** The connection library waits on real-time timers and threads: the clock is moved and real time given. */
    private fun idleUntil(done: () -> Boolean) = (1..600).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); runCatching(done).getOrDefault(false).also { if (!it) Thread.sleep(20) }
    }

    /**
     * Puts [vbeat] on the air in pairing mode (its button touched) and connects it as the module does: its scan screen for the
     * VBeat (type 7) finds it, connects through the module's BLE service, reads its settings, info, files and sets its clock,
     * then opens the VBeat home; from the home's settings tab the HR target screen is opened.
     */
    private fun hrTargetScreen(vbeat: LpV2Device): HRTargetActivity {
        vbeat.pairing = true
        com.evvelor.jalrelia.HomeWithDevice.onAir(vbeat)

        val scan = Robolectric.buildActivity(ScanDeviceActivity::class.java, Intent(app, ScanDeviceActivity::class.java).putExtra("deviceType", 7)).setup().visible().get()
        assertTrue("the VBeat home opens", idleUntil { shadowOf(scan).peekNextStartedActivity() != null })
        val toHome = shadowOf(scan).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().visible().get()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.rl_container_hr_target).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toTarget = shadowOf(home).nextStartedActivity
        assertEquals(HRTargetActivity::class.java.name, toTarget.component!!.className)
        return Robolectric.buildActivity(HRTargetActivity::class.java, toTarget).setup().visible().get()
    }

    /** Drags a wheel down (to lower values) until it shows [value] and lets go. */
    private fun dragDownTo(wheel: VbWheelPicker, value: Int) {
        val t = SystemClock.uptimeMillis()
        var y = wheel.height / 2f
        val touch = { action: Int -> wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, wheel.width / 2f, y, 0)) }
        touch(MotionEvent.ACTION_DOWN)
        (1..5000).any { y += 2; touch(MotionEvent.ACTION_MOVE); wheel.data[wheel.currentItemPosition] == value }
        touch(MotionEvent.ACTION_UP)
    }

    @Test
    fun lowTargetIsSentAndKept() {
        val vbeat = LpV2Device.vbeat(config = byteArrayOf(1, 120, 170.toByte()))
        val screen = hrTargetScreen(vbeat)
        // the connect read the VBeat's targets into the preferences
        assertEquals(listOf(120, 170), listOf(prefs.readIntValue("HR_TARGET_1"), prefs.readIntValue("HR_TARGET_2")))

        dragDownTo(screen.findViewById(R.id.wheel_picker_left), 110)
        assertTrue("the VBeat is set", idleUntil { vbeat.lastPayload[0x04] != null })
        assertEquals(listOf(1, 110, 170), vbeat.lastPayload[0x04]!!.map { it.toInt() and 0xFF })
        assertTrue("the low target is kept", idleUntil { prefs.readIntValue("HR_TARGET_1") == 110 })
        assertEquals("110", screen.findViewById<android.widget.TextView>(R.id.tv_hr_target_01_value).text.toString())
    }
}
