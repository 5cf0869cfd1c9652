package com.zalrinix.o2smart.fragment

import android.content.Intent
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
import android.os.Looper
import android.view.View

/** K24: the O2 home's real-time page shows the connected ring's live SpO2 and PR; a BabyO2 opens on its own real-time page and shows them there. */
@RunWith(AppTestRunner::class)
class RealTimeTest {
    @After
    fun stop() = O2Ring.reset()

    private fun home(ring: O2Device) = homeScreen(ring).get()

    private fun homeScreen(ring: O2Device): ActivityController<MainActivity> {
        O2Ring.startModule()
        val connect = O2Ring.connect(ring)
        var home: Intent? = null
        assertTrue("the O2 home opens", O2Ring.idleUntil {
            home = shadowOf(connect).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } ?: home
            home != null
        })
        return O2Ring.open(MainActivity::class.java, home)
    }

    @Test
    fun ringReadingIsShownLive() {
        val main = home(O2Device(spo2 = 96, pr = 71))
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = 1 // its Dashboard tab
        fun arc(id: Int) = main.findViewById<ArcProgress>(id)?.getMainText()
        assertTrue("live SpO2 and PR", O2Ring.idleUntil { arc(R.id.arc_o2_progress) == "96" && arc(R.id.arc_hr_progress) == "71" })
    }

    @Test
    fun babyReadingIsShownLive() {
        val main = home(O2Device(name = "BabyO2 0002", address = "C0:00:00:00:00:05", spo2 = 98, pr = 128, leadState = 1))
        fun arc(id: Int) = main.findViewById<BabyArcProgress>(id)?.mainText
        assertTrue("live SpO2 and PR", O2Ring.idleUntil { arc(R.id.arcSpo2Progress) == "98" && arc(R.id.arcPrProgress) == "128" })
    }

    @Test
    fun settingsShowAgainAfterLeaving() {
        val screen = homeScreen(O2Device(name = "Checkme O2 Max 0003", address = "C0:00:00:00:00:06")) // its information gives no buzzer volume
        val main = screen.get()
        val crash = runCatching {
            main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = 2 // its Settings tab
            shadowOf(Looper.getMainLooper()).idle()
            screen.pause().resume() // the user leaves the app and comes back
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        assertTrue("the settings screen shows again, without error ($crash)", crash == null && main.findViewById<View>(R.id.setDeviceName)?.isShown == true)
    }
}
