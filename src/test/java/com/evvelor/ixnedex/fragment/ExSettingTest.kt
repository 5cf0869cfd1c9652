package com.evvelor.ixnedex.fragment

import android.view.View
import android.widget.TextView
import com.evvelor.ixnedex.IxnedexHome
import com.evvelor.ixnedex.R
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.IxnedexDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K22: the EX home's settings tab names the connected device and opens "about" with the SN and software version the device reported. */
@RunWith(AppTestRunner::class)
class ExSettingTest {
    @After
    fun stop() = IxnedexHome.reset()

    @Test
    fun aboutCarriesTheDevicesVersion() {
        val home = IxnedexHome.connect(IxnedexDevice(name = "Ixnedex 0043", address = "C0:00:00:00:00:0A", ecgs = emptyMap()), ecgs = 0)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.nav_ex_setting
        lateinit var name: TextView
        assertTrue("the settings tab is shown", idleUntil { home.findViewById<TextView>(R.id.ex_settings_device_name)?.also { name = it }?.isShown == true })
        assertEquals(home.getString(R.string.ixnedex_ex) + " 0043", name.text.toString())

        // ClickUtils drops a tap within 600 ms of the last one (an earlier test's too): tapped until it opens
        lateinit var about: android.content.Intent
        assertTrue("about is opened", idleUntil {
            home.findViewById<View>(R.id.rl_container_about_app).performClick()
            shadowOf(home).nextStartedActivity?.also { about = it } != null
        })
        assertEquals("/oxy/AboutActivity", about.getStringExtra("path_key"))
        assertEquals("2301EX001", about.getStringExtra("sn"))
        assertEquals("1.2.0", about.getStringExtra("version"))
    }
}
