/*
 * Opens a sleep report from a stored night and follows its REM row into the glossary screen. The
 * report receives the record as JSON, the same way the list passes it. Clicking the REM status row
 * only records the started intent in the activity's shadow. The glossary is therefore built from
 * that intent, and its title, rating and the ctl view are checked. The expected rating follows
 * from the stage seconds in the record.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.jalrelia.db.room.SleepData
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
import com.evvelor.common.R as CommonR

/** E35: the sleep report's stage rows open the glossary, which rates the stage's share (REM 26.7 % is above the 20-25 % range). */
@RunWith(AppTestRunner::class)
class ApneaRiskActivityTest {
    private val server = LocalServer()

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun remRowOpensTheGlossaryWithItsRating() {
        HistoryKit.signIn(server, "2235")
        // A fixed start keeps the report's numbers independent of the current clock.
        val start = 1_700_000_000_000L
        // Stage times are in seconds: a remTime of 7_200 out of a sleepDuration of 27_000 is 26.7
        // %, which the glossary must rate as high.
        val sleep = SleepData(userId = "2235", memberId = "5", fileName = "sl-a", deviceType = 0x37, measureTime = start,
            startSleep = start, endSleep = start + 28_800_000L, sleepDuration = 27_000, deepTime = 5_400, lightTime = 14_400,
            remTime = 7_200, isUploaded = true, sleepItems = emptyList(), sleepTags = emptyList())
        runBlocking { HistoryKit.db.sleepDataDao().insert(mutableListOf(sleep)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), SleepDetailActivity::class.java).putExtra("SleepData", sleep.toJson())
        val report = Robolectric.buildActivity(SleepDetailActivity::class.java, intent).setup()
        // The click only records the next activity, so the glossary is built by hand from that
        // intent below.
        report.get().findViewById<View>(R.id.tv_rem_sleep_status).performClick()
        val glossary = shadowOf(report.get()).nextStartedActivity
        assertEquals(ApneaRiskActivity::class.java.name, glossary.component!!.className)

        val screen = Robolectric.buildActivity(ApneaRiskActivity::class.java, glossary).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }
        assertEquals(screen.getString(CommonR.string.rem_sleep), text(R.id.tv_title))
        assertEquals(screen.getString(CommonR.string.on_the_high_side), text(R.id.tv_status))
        // The ctl section must be visible for a rated stage.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ctl).visibility)
        report.pause().stop().destroy()
    }
}
