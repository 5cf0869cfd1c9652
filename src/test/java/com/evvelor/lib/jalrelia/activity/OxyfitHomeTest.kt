package com.evvelor.lib.jalrelia.activity

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.evvelor.lib.oxyfit.OxyfitDashboardFragment
import device.O2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testenv.AppTestRunner

/** K14: an Oxyfit tapped on the old shell's scan screen is connected and the O2 home opens with its own dashboard first, showing the live SpO2 and PR it sends. */
@RunWith(AppTestRunner::class)
class OxyfitHomeTest {
    @After
    fun stop() = OldO2App.reset()

    @Test
    fun dashboardShowsLiveReadings() {
        OldO2App.startModule()
        PreferenceUtils.savePreferences(RuntimeEnvironment.getApplication(), "agree_privacy", true) // accepted on an earlier start
        val fit = O2Device(name = "Oxyfit 0044", address = "C0:00:00:00:00:44", fixedFrames = true, spo2 = 96, pr = 71, leadState = 1).apply { time = "2024-01-01,00:00:00" } // its clock, as it reports it
        OldO2App.onAir(fit)
        val shell = OldO2App.open(com.evvelor.jalrelia.activity.MainActivity::class.java) // the old shell's scan screen
        OldO2App.tap(shell, "Oxyfit")
        fit.pairing = true // touched, as the pairing screen asks
        val home = OldO2App.open(DetailActivity::class.java, OldO2App.startedFrom(shell, DetailActivity::class.java)) // on to the O2 home

        val tabs = home.findViewById<ViewPager>(R.id.view_pager)
        val dashboard = (tabs.adapter as FragmentPagerAdapter).getItem(tabs.currentItem) as OxyfitDashboardFragment // the tab shown
        assertTrue("live SpO2 shown", HomeWithDevice.idleUntil { dashboard.tv_spo2_value.text == "96" })
        assertEquals("71", dashboard.tv_pr_value.text.toString())
    }
}
