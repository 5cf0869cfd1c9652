/*
 * Checks the ER3 detail screen, which draws one lead of a 12-lead record. One EcgData row of
 * device type 88 is stored, plus one .dat file per lead named er3-d_<lead>. The screen should open
 * on lead II, and the test notes its row count as a baseline. It then opens the lead popup from
 * tv_leads, picks the entry shown as C1, and expects the label to change and the row count to
 * drop, because that lead's file is shorter.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.history.HistoryKit.views
import com.jalrelia.db.room.EcgData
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

/** E19: a 12-lead ER3 record draws lead II from its stored lead files; picking another lead in the lead popup redraws from that lead's file. */
@RunWith(AppTestRunner::class)
class Er3DetailActivityTest {
    private val server = LocalServer()
    private val user = "2219"
    /**
     * Each name is used only as a file-name suffix, so the order of the list does not matter.
     */
    private val leads = listOf("I", "II", "III", "aVR", "aVL", "aVF", "V1", "V2", "V3", "V4", "V5", "V6")

    @After
    fun tearDown() {
        // The lead files live on disk and outlast the test, so they are removed before signing
        // out.
        leads.forEach { AIFileUtils.getDatFile(88, "er3-d_$it").delete() }
        HistoryKit.signOut(server)
    }

    @Test
    fun drawsLeadTwoAndSwitchesLead() {
        HistoryKit.signIn(server, user)
        runBlocking { db.ecgDataDao().insert(listOf(EcgData(userId = user, memberId = "5", fileName = "er3-d", deviceType = 88,
            measureTime = 1_700_000_000_000L, measureDuration = 30, measureMode = 0x0C, dataFrom = 1, hr = 70, isUploaded = true))) }
        leads.forEach { lead -> // 16-bit little-endian samples at 250 Hz: 30 s for lead II, 10 s for the others
            val n = if (lead == "II") 7500 else 2500
            AIFileUtils.getDatFile(88, "er3-d_$lead").apply { parentFile!!.mkdirs() }
                .writeBytes(ByteArray(n * 2) { i -> if (i % 2 == 0) ((i / 2) % 250).toByte() else 0 })
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), Er3DetailActivity::class.java).putExtra("data", "er3-d")
        val controller = Robolectric.buildActivity(Er3DetailActivity::class.java, intent).setup()
        val screen = controller.get()
        // Re-reads the adapter on each call, so the count reflects whichever lead is drawn at that
        // moment.
        val rows = { (screen.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.size }
        assertTrue(idleUntil { rows() > 0 })
        val leadII = rows()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_leads).visibility)
        assertEquals("II", screen.findViewById<TextView>(R.id.tv_leads).text.toString())

        screen.findViewById<View>(R.id.tv_leads).performClick()
        assertTrue(idleUntil { views(screen).any { it is TextView && it.text.toString() == "C1" && it.isShown } })
        (views(screen).last { it is TextView && it.text.toString() == "C1" }.parent as View).performClick()
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.tv_leads).text.toString() == "C1" })
        assertTrue(rows() < leadII) // V1's file is a third as long
        controller.pause().stop().destroy()
    }
}
