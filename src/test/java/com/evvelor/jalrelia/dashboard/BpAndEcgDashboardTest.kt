package com.evvelor.jalrelia.dashboard

import android.view.View
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.dashboard.fragment.BpAndEcgDashboardFragment
import com.evvelor.jalrelia.settings.boundToAccount
import device.Bp2wDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer

/** D9 (model 136): a BP3F (a Wi-Fi monitor, kept only while bound to the account) measures on its BP + ECG dashboard:
 *  the cuff pressure rises, then the result shows. */
@RunWith(AppTestRunner::class)
class BpAndEcgDashboardTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        HomeWithDevice.reset()
    }

    @Test
    fun bp3fMeasures() {
        val bp = Bp2wDevice(name = "BP3F 0001", address = "C0:00:00:00:01:36", sys = 128, dia = 84, pr = 70)
        val dash = HomeWithDevice.dashboardShows(bp, "42", { boundToAccount(server, bp) }) as BpAndEcgDashboardFragment
        assertTrue("the result shows", idleUntil { dash.binding.bp.bpItemValSys.text.isNotEmpty() })
        assertEquals(listOf("128", "84", "70"), dash.binding.bp.run { listOf(bpItemValSys, bpItemValDia, bpItemValPr) }.map { it.text.toString() })
    }

    /** A result with an error code shows the error and its advice instead of values. */
    @Test
    fun bp3fErrorShowsCode() {
        val bp = Bp2wDevice(name = "BP3F 0001", address = "C0:00:00:00:01:36", sys = 128, dia = 84, pr = 70, code = 3)
        val dash = HomeWithDevice.dashboardShows(bp, "42", { boundToAccount(server, bp) }) as BpAndEcgDashboardFragment
        assertTrue("the error shows", idleUntil { dash.binding.bp.tvBpResultErrorCode.text.isNotEmpty() })
        assertEquals(View.VISIBLE to View.GONE, dash.binding.bp.run { bpResultError.visibility to bpResultNormal.visibility })
        assertTrue(dash.binding.bp.tvBpResultErrorCode.text.endsWith("3"))
        assertTrue(dash.binding.bp.tvBpResultErrorInfo.text.isNotEmpty())
    }
}
