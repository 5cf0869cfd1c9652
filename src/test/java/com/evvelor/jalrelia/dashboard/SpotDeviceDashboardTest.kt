package com.evvelor.jalrelia.dashboard

import android.content.Intent
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.AojDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.LPM311DashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.Pc80EcgDashboardFragment
import com.evvelor.jalrelia.history.temp.TempDetailActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.lpble.LpBleUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.TempData
import device.Aoj20aDevice
import device.Lpm311Device
import device.Pc80bDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D15, D23, D26: the PC-80B, AOJ-20A and LPM311 dashboards with the device bound and on the air. */
@RunWith(AppTestRunner::class)
class SpotDeviceDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    private fun storedTemps(): List<TempData> = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        AppDB.getInstance(HomeWithDevice.app).tempDataDao().getTempDataByDeviceNameAndUserId("Infrared Thermometer 0001", "").orEmpty()
    }

    /** Home with [thermometer] bound and connected, then the Dashboard tab, as a user opens it once the thermometer is on. */
    private fun aojDashboard(thermometer: Aoj20aDevice): HomeActivity {
        HomeWithDevice.bind(thermometer)
        HomeWithDevice.onAir(thermometer)
        val home = HomeWithDevice.startHome()
        assertTrue(idleUntil { home.viewModel?.let { it.model == 18 && it.fragments != null } == true && LpBleUtil.isBleConnected(18) })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        assertTrue(idleUntil { home.supportFragmentManager.fragments.any { it is AojDashboardFragment && it.isVisible } })
        return home
    }

    /** D15: the recorder's tracking measurement reaches the dashboard: its heart rate is shown while it measures. */
    @Test
    fun pc80bHeartRateIsShown() {
        val recorder = Pc80bDevice(hr = 72)
        assertEquals(Pc80EcgDashboardFragment::class.java, HomeWithDevice.dashboardShows(recorder, "72").javaClass)
    }

    /** D23: the temperature taken is saved and its detail opens showing it. */
    @Test
    fun aojTemperatureIsSavedAndOpened() {
        val home = aojDashboard(Aoj20aDevice(temp = 36.8f))
        var detail: Intent? = null
        assertTrue("the detail opens", idleUntil {
            detail = generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == TempDetailActivity::class.java.name }
            detail != null
        })
        assertEquals(36.8f, storedTemps().single().temp)
        val shown = Robolectric.buildActivity(TempDetailActivity::class.java, detail).setup().get()
        assertEquals("36.8", shown.binding.tvTemp.text.toString())
    }

    /** D23 rule: the records the thermometer stored are saved, and only then deleted from it. */
    @Test
    fun aojStoredRecordsAreSavedThenDeleted() {
        val thermometer = Aoj20aDevice(temp = null, stored = mutableListOf(intArrayOf(2026, 3, 4, 7, 30) to 37.5f))
        aojDashboard(thermometer)
        assertTrue("the thermometer is emptied", idleUntil { thermometer.stored.isEmpty() })
        assertTrue(idleUntil { storedTemps().map { it.temp } == listOf(37.5f) })
    }

    /** D26: the analyser's result is listed on the dashboard (total cholesterol first, mmol/L). */
    @Test
    fun lpm311ResultIsShown() {
        val analyser = Lpm311Device(result = doubleArrayOf(5.2, 1.3, 1.5, 3.2))
        val dash = HomeWithDevice.dashboardShows(analyser, "5.20")
        assertEquals(LPM311DashboardFragment::class.java, dash.javaClass)
        assertTrue(HomeWithDevice.texts(dash.requireView()).containsAll(listOf("1.50", "1.30", "3.20", "4.00")))
    }
}
