/*
 * Opens the PC-100 home and clicks its settings entry, then reads the intent that the click
 * started. It builds the help activity from that intent and compares both paragraph texts with
 * their string resources. The first paragraph's text is cast to Spanned, and its first character
 * must carry one foreground color span. The @After method clears GlobalData.deviceName and stops
 * Koin so the next test can start it again.
 */
package com.evvelor.lib.pc100.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K20: the PC-100 home's settings open the history-data help, which shows its two paragraphs with the first letter marked. */
@RunWith(AppTestRunner::class)
class PcAboutHistoryDataTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        GlobalData.deviceName = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun showsBothParagraphs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        home.settingsFragment.root.findViewById<View>(R.id.rl_container_about_history_data).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(AboutHistoryData::class.java.name, opened.component!!.className)

        val about = Robolectric.buildActivity(AboutHistoryData::class.java, opened).setup().visible().get()
        val p1 = about.findViewById<TextView>(R.id.pc_tv_about_p1).text
        assertEquals(app.getString(R.string.pc_about_history_data_p1), p1.toString())
        assertEquals(app.getString(R.string.pc_about_history_data_p2), about.findViewById<TextView>(R.id.pc_tv_about_p2).text.toString())
        // single() fails when the first character has no color span or more than one.
        val mark = (p1 as Spanned).getSpans(0, 1, ForegroundColorSpan::class.java).single()
        // 0xFF6293A9 is a Long literal, and toInt() keeps its low 32 bits, which gives the ARGB
        // int that foregroundColor returns.
        assertEquals(0xFF6293A9.toInt(), mark.foregroundColor)
    }
}
