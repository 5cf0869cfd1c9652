/*
 * Checks that the ventilator settings show the mask's used days as the local server counts them,
 * and that changing the mask cycle reaches the server. The server first records a face-shield
 * replacement with a 180-day cycle made 10 days ago. Home, dashboard, settings and reminder
 * screens are then opened in that order, each from a row on the one before. After 90 days is
 * picked and confirmed, the test waits on the server's stored fields, then on the reminder text,
 * and then on the settings row counting again from zero.
 */
package com.evvelor.jalrelia.settings.ventilator

import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.ventilator.VentilatorKit
import com.evvelor.jalrelia.settings.SettingsKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import testenv.AppTestRunner

/** H21: the ventilator's settings show its consumables as the server counts them; a mask cycle changed there reaches the server. */
@RunWith(AppTestRunner::class)
class VentilatorSupplySettingsTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    /**
     * LoginHelper holds the token statically, so it is overwritten after each test; otherwise the
     * next test would start with this test's sign-in.
     */
    @After
    fun signOut() {
        LoginHelper.token = ""
    }

    @Test
    fun maskCycleChanged() {
        // Ten days into a 180-day cycle is what the mask row shows below as Used10Day.
        server.consumableReplaced(VentilatorKit.SN, "faceShield", 180, VentilatorKit.daysAgo(10))
        val home = VentilatorKit.home(server)
        val dash = VentilatorKit.dashboard(home)
        val settings = SettingsKit.row(home, dash.deviceManagerBinding.ivDeviceSettings, VentilatorSettingsActivity::class.java)
        val mask = settings.binding.deviceVentilator.maskValue
        assertTrue("used days show: ${mask.text}", idleUntil { mask.text.toString() == "Used10Day" })

        val reminder = SettingsKit.row(settings, settings.binding.deviceVentilator.rlMask, SupplyReminderActivity::class.java)
        assertEquals("180Day", reminder.binding.cycleValue.text.toString())
        reminder.binding.rlCycle.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Only the days wheel offers "90". The safe call skips pickers whose displayedValues is
        // null.
        val days = SettingsKit.views(picker.window!!.decorView).filterIsInstance<NumberPicker>().first { it.displayedValues?.contains("90") == true }
        days.value = days.displayedValues.indexOf("90")
        SettingsKit.views(picker.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Sure" }.performClick()

        // Waiting on the lifecycle field alone is enough; the expired-days field read next is
        // expected to have arrived with the same update.
        assertTrue("on the server", idleUntil { VentilatorKit.info(server)["faceShieldLifeCycle"]?.asInt == 90 })
        assertEquals(90, VentilatorKit.info(server)["faceShieldExpiredDays"].asInt)
        assertEquals("90Day", reminder.binding.cycleValue.text.toString())
        // Saving a new cycle restarts the count, so the row drops from 10 used days to 0.
        assertTrue("the settings count it afresh: ${mask.text}", idleUntil { mask.text.toString() == "Used0Day" })
    }
}
