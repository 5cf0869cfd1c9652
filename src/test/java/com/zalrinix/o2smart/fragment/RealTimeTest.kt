/*
 * Each test builds a simulated device, lets the connect screen start the O2 home, then switches
 * tabs through the bottom navigation and waits on the views it checks. homeScreen is the shared
 * path: O2Ring.startModule, then O2Ring.connect, then a wait for MainActivity's intent, which
 * O2Ring.open then launches. The ring tests read the gauges' main text. The BabyO2 test reads its
 * own page's arcs with no tab switch. The last two tests pause and resume the home, or drop the
 * Bluetooth link while the alarm's mute countdown runs.
 */
package com.zalrinix.o2smart.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.O2Ring
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.widget.ArcProgress
import com.zalrinix.o2smart.widget.BabyArcProgress
import device.O2Device
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.os.Looper
import android.view.View
import com.zalrinix.o2smart.activity.BloodOxygenRemindActivity
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** K24: the O2 home's real-time page shows the connected ring's live SpO2 and PR; a BabyO2 opens on its own real-time page and shows them there. */
@RunWith(AppTestRunner::class)
class RealTimeTest {
    /**
     * JUnit runs this after every test, failed or not, so a failing assertion still leaves O2Ring
     * reset for the next test.
     */
    @After
    fun stop() = O2Ring.reset()

    private fun home(ring: O2Device) = homeScreen(ring).get()

    /**
     * The module is started before connecting, and the home is opened only once the connect screen
     * has asked for it.
     */
    private fun homeScreen(ring: O2Device): ActivityController<MainActivity> {
        O2Ring.startModule()
        val connect = O2Ring.connect(ring)
        var home: Intent? = null
        assertTrue("the O2 home opens", O2Ring.idleUntil {
            // Robolectric's nextStartedActivity hands out each started intent once, so a poll that
            // returns null or another screen falls back to the intent already caught instead of
            // losing it.
            home = shadowOf(connect).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: home
            home != null
        })
        // The captured intent is passed on so the home opens with what the connect screen put in
        // it.
        return O2Ring.open(MainActivity::class.java, home)
    }

    @Test
    fun ringReadingIsShownLive() {
        val main = home(O2Device(spo2 = 96, pr = 71))
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = 1 // its Dashboard tab
        fun arc(id: Int) = main.findViewById<ArcProgress>(id)?.getMainText()
        // The arcs' text is compared as strings, so 96 and 71 must appear exactly as "96" and
        // "71".
        assertTrue("live SpO2 and PR", O2Ring.idleUntil { arc(R.id.arc_o2_progress) == "96" && arc(R.id.arc_hr_progress) == "71" })
        // the gauges draw their coloured bands
        listOf(R.id.arc_o2_progress, R.id.arc_hr_progress).forEach { main.findViewById<View>(it).draw(Canvas(Bitmap.createBitmap(280, 280, Bitmap.Config.ARGB_8888))) }
    }

    @Test
    fun babyReadingIsShownLive() {
        val main = home(O2Device(name = "BabyO2 0002", address = "C0:00:00:00:00:05", spo2 = 98, pr = 128, leadState = 1))
        fun arc(id: Int) = main.findViewById<BabyArcProgress>(id)?.mainText
        // The BabyO2's page uses BabyArcProgress, whose text is read through its mainText property
        // and not getMainText.
        assertTrue("live SpO2 and PR", O2Ring.idleUntil { arc(R.id.arcSpo2Progress) == "98" && arc(R.id.arcPrProgress) == "128" })
    }

    @Test
    fun settingsShowAgainAfterLeaving() {
        val screen = homeScreen(O2Device(name = "Checkme O2 Max 0003", address = "C0:00:00:00:00:06")) // its information gives no buzzer volume
        val main = screen.get()
        // A crash while switching tabs or on pause and resume is caught here, so the assertion
        // below can show it in its message instead of ending the test with an error.
        val crash = runCatching {
            main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = 2 // its Settings tab
            shadowOf(Looper.getMainLooper()).idle()
            screen.pause().resume() // the user leaves the app and comes back
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue("the settings screen shows again, without error ($crash)", crash == null && main.findViewById<View>(R.id.setDeviceName)?.isShown == true)
    }

    @Test
    fun muteCountdownStopsWhenRingDrops() {
        val ring = O2Device(spo2 = 85, pr = 71, leadState = 1) // below the ring's alarm threshold (90)
        val main = home(ring)
        // its alarm sound ships as an empty WAV: Robolectric's player would loop its 0 ms without end
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${main.packageName}/${R.raw.buzzer_alarm}"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigation)
        tabs.selectedItemId = 2 // Settings: the SpO2 reminder, off for a new user, is switched on
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.rlSetThresholdReminder).performClick()
        // The click's intent is taken from the home's started activities and opened as the
        // reminder screen.
        val remind = O2Ring.open(BloodOxygenRemindActivity::class.java, shadowOf(main).nextStartedActivity)
        remind.get().findViewById<View>(R.id.dasSpo2BoardSwitch).performClick()
        // The reminder screen is taken down fully before the home's Dashboard tab is picked again.
        remind.pause().stop().destroy()
        tabs.selectedItemId = 1 // its Dashboard tab
        fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue("the SpO2 alarm's mute control shows", O2Ring.idleUntil { shown(R.id.real_mute) })
        main.findViewById<View>(R.id.real_mute).performClick()
        assertTrue("the mute countdown shows", O2Ring.idleUntil { shown(R.id.dash_timer_val) })
        val device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(ring.address)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED) // the link drops; the app links again
        // The main looper's clock moves on 1.5 s, so a countdown running at one step a second
        // would have ticked at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // past a countdown tick
        // This is checked straight after the idle, before the reconnect is awaited below.
        assertFalse("no countdown digits once the ring dropped", shown(R.id.dash_timer_val))
        assertTrue("the SpO2 alarm's mute control shows again once the ring is back", O2Ring.idleUntil { shown(R.id.real_mute) })
    }
}
