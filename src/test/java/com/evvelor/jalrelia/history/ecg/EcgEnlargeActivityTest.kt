/*
 * Inserts an ECG row with hr 66 and avgHr 68, and one event mark at position 1250 for file ecg-x.
 * It writes the same kind of wave text file and opens EcgEnlargeActivity with the file name. It
 * waits until the seek bar's range covers every stored sample. It then checks the heart rate
 * shown, the landscape request and that ctl13 becomes visible. Tapping iv_right should show a mark
 * time and move the seek bar off the start. The wave file is deleted at the end.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** E20: the enlarged ECG (landscape) loads the whole stored wave into its seek range and steps to the stored event marks. */
@RunWith(AppTestRunner::class)
class EcgEnlargeActivityTest {
    private val server = LocalServer()
    private val user = "2220"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun loadsTheWaveAndStepsToAnEvent() {
        HistoryKit.signIn(server, user)
        val t = 1_700_000_000_000L
        runBlocking { db.ecgDataDao().insert(listOf(EcgData(userId = user, memberId = "5", fileName = "ecg-x", deviceType = 16,
            measureTime = t, measureDuration = 30, hr = 66, avgHr = 68, isUploaded = true))) }
        // markPosition 1250 lies inside the 0..3750 sample range written below.
        runBlocking { db.ecgEventDataDao().insert(listOf(EcgEventData(fileName = "ecg-x", markPosition = 1250))) }
        val wave = AIFileUtils.getTxtFile(16, "ecg-x").apply { parentFile!!.mkdirs() }
        // The same wave file as in the detail test: three leading values, then 3750 samples of (i
        // % 125) × 4.
        wave.writeText("125,0,0," + (0 until 3750).joinToString(",") { "${(it % 125) * 4}" })

        val intent = Intent(RuntimeEnvironment.getApplication(), EcgEnlargeActivity::class.java).putExtra("data", "ecg-x")
        val controller = Robolectric.buildActivity(EcgEnlargeActivity::class.java, intent).setup()
        val screen = controller.get()
        val seek = screen.findViewById<SeekBar>(R.id.seekBar)
        // The seek bar's max equals the 3750 samples after the three leading values, so the whole
        // wave is within its range.
        assertTrue(idleUntil { seek.max == 3750 })
        // The screen shows avgHr (68), not hr (66).
        assertEquals("68", screen.findViewById<TextView>(R.id.tv_hr).text.toString())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        // Polled, since the view may be made visible only after the asynchronous load.
        assertTrue(idleUntil { screen.findViewById<View>(R.id.ctl13).visibility == View.VISIBLE })

        screen.findViewById<View>(R.id.iv_right).performClick() // the first event: 10 s after the start
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_mark_time).text.isNotEmpty() })
        // Only checks that the seek bar moved away from 0; the exact position of the mark is not
        // asserted.
        assertTrue(seek.progress > 0)
        controller.pause().stop().destroy()
        wave.delete()
    }
}
