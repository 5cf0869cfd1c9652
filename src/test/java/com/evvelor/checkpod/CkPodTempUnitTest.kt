/*
 * Links a Pod reporting a temperature of 3660, checks that the dashboard shows it as 36.6 ℃, then
 * picks ℉ from the settings' unit list. The order matters: the unit screen must finish on the tap
 * and store the choice before the dashboard is read again. The reset after the test clears the
 * linked state, so the next test opens an unlinked Pod.
 */
package com.evvelor.checkpod

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.activity.TempUnitActivity
import com.evvelor.ixnedex.R
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** K8: the temperature unit picked on the Checkme Pod's settings is stored and the dashboard shows the Pod's temperature in it. */
@RunWith(AppTestRunner::class)
class CkPodTempUnitTest {
    @After
    fun stop() = CkPodHome.reset()

    @Test
    fun fahrenheitIsStoredAndShown() {
        val home = CkPodHome.open(CheckmeDevice("Checkme Pod 0001", temp = 3660))
        fun temp() = listOf(R.id.tv_temp_value_update, R.id.tv_temp_unit_update).map { home.findViewById<TextView>(it).text.toString().trim() }
        assertTrue(idleUntil { temp() == listOf("36.6", "℃") })

        val units = CkPodHome.fromSettings(home, R.id.rl_container_measure_unit, TempUnitActivity::class.java)
        val rows = units.findViewById<RecyclerView>(R.id.rv_temp_unit_values)
        assertTrue(idleUntil { rows.childCount == 2 })
        // The Fahrenheit row is found by its label rather than its position, so the order of the
        // two rows does not matter; single fails if no row, or both rows, carry ℉.
        val fahrenheit = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.ctv_device).text == "℉" }
        fahrenheit.findViewById<View>(R.id.rl_oxy_device_item).performClick()

        assertTrue(units.isFinishing)
        assertEquals(1, BasePrefUtils.readIntPreferences(units, "CURRENT_CHECK_POD_TEMP_UNIT"))
        // 36.6 °C is 97.88 °F
        assertTrue(temp().toString(), idleUntil { temp() == listOf("97.9", "℉") })
    }
}
