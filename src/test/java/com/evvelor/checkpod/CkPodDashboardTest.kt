package com.evvelor.checkpod

import android.widget.TextView
import com.evvelor.ixnedex.R
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** K8: the Checkme Pod module's home, opened from the shell's Checkme Pod page, shows the readings the Pod sends while linked. */
@RunWith(AppTestRunner::class)
class CkPodDashboardTest {
    @After
    fun stop() = CkPodHome.reset()

    @Test
    fun dashboardShowsThePodsReadings() {
        val home = CkPodHome.open(CheckmeDevice("Checkme Pod 0001", spo2 = 95, pr = 81, temp = 3660))
        fun text(id: Int) = home.findViewById<TextView>(id).text.toString().trim()
        assertTrue(idleUntil { text(R.id.tv_spo2_value) == "95" })
        assertTrue(listOf(text(R.id.tv_pr_value), text(R.id.tv_temp_value_update), text(R.id.tv_temp_unit_update)).toString(),
            idleUntil { text(R.id.tv_pr_value) == "81" && text(R.id.tv_temp_value_update) == "36.6" && text(R.id.tv_temp_unit_update) == "℃" })
    }
}
