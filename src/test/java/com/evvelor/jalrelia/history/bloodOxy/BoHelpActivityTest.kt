/*
 * Opens the oxygen detail screen directly with a stored device-type-22 record in its "data" extra.
 * It waits until the screen has loaded the record, clicks the help icon and checks that the
 * recorded intent targets the help screen and carries the device type. It then builds the help
 * screen from that same intent and checks which sections are visible.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.content.Intent
import android.view.View
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BloodOxyData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E11: the oxygen record's help icon opens the metrics help with the sections of its device (type 22: only the second one). */
@RunWith(AppTestRunner::class)
class BoHelpActivityTest {
    private val server = LocalServer()
    private val user = "2241"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun helpShowsTheDevicesSections() {
        HistoryKit.signIn(server, user)
        val bo = BloodOxyData(userId = user, memberId = "5", fileName = "o-h", deviceType = 22, measureTime = 1_700_000_000_000L,
            measureDuration = 600, averageSpo2 = 96, averagePr = 64, maxSpo2 = 99, isUploaded = true)
        runBlocking { db.bloodOxyDataDao().insert(listOf(bo)) }
        // The record object itself goes in the extra; the same record was inserted into Room just
        // before.
        val intent = Intent(RuntimeEnvironment.getApplication(), BoDetailActivity::class.java).putExtra("data", bo)
        val detail = Robolectric.buildActivity(BoDetailActivity::class.java, intent).setup()
        // The help click happens only after the screen's bo has been set, which happens
        // asynchronously.
        org.junit.Assert.assertTrue(idleUntil { detail.get().bo != null })
        detail.get().findViewById<View>(R.id.iv_help).performClick()
        val next = shadowOf(detail.get()).nextStartedActivity
        assertEquals(BoHelpActivity::class.java.name, next.component!!.className)
        // With a default of 0, a missing extra fails this assertion instead of throwing.
        assertEquals(22, next.getIntExtra("deviceType", 0))

        // Reusing the recorded intent gives the help screen exactly the extras the detail screen
        // put in it.
        val help = Robolectric.buildActivity(BoHelpActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, help.binding.ctl2.visibility)
        assertEquals(View.GONE, help.binding.ctl3.visibility)
        detail.pause().stop().destroy()
    }
}
