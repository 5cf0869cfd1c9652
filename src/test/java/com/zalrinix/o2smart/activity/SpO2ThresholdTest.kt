/*
 * Connects an O2Device ring, opens the SpO2 reminder screen and picks 88% on the threshold screen
 * it starts. The test then waits for the stored value and for the command the ring received. Last,
 * it checks that the reminder screen shows the new value when it comes back to the front.
 */
package com.zalrinix.o2smart.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.O2Ring
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.SpUtils
import device.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** K25: the SpO2 reminder threshold picked in the O2 app is sent to the connected ring; once the ring takes it, the reminder screen shows it. */
@RunWith(AppTestRunner::class)
class SpO2ThresholdTest {
    @After
    fun stop() = O2Ring.reset()

    /**
     * Lists every view under v depth first, each parent before its children, and a plain view
     * gives only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pickedThresholdIsSetOnTheRing() {
        O2Ring.startModule()
        val ring = O2Device()
        val connect = O2Ring.connect(ring)
        assertTrue(O2Ring.idleUntil { shadowOf(connect).nextStartedActivity?.component?.className == MainActivity::class.java.name })

        val remind = O2Ring.open(BloodOxygenRemindActivity::class.java)
        // 90% is shown before anything has been picked.
        assertEquals("90%", remind.get().findViewById<TextView>(R.id.tvThresholdVal).text.toString())
        remind.get().findViewById<View>(R.id.rlThreshold).performClick()
        val threshold = O2Ring.open(ThresholdValueActivity::class.java, shadowOf(remind.get()).nextStartedActivity).get()
        // Taking the reminder screen down to stopped lets restart().resume() below run its return
        // path, which must show the new value.
        remind.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        (all(threshold.window.decorView).filterIsInstance<TextView>().single { it.text == "88%" }.parent as View).performClick()

        // The wait covers the round trip to the ring: the value stored under key 3 must read 88
        // before the received data is checked.
        assertTrue("the ring takes it", O2Ring.idleUntil { SpUtils.getDeviceInfo(threshold, 3) == "88" })
        // The ring must have received the JSON setting in one of its incoming packets.
        assertTrue(ring.received.any { String(it).contains("{\"SetOxiThr\":\"88\"}") })
        threshold.finish()
        remind.restart().resume()
        assertEquals("88%", remind.get().findViewById<TextView>(R.id.tvThresholdVal).text.toString())
    }
}
