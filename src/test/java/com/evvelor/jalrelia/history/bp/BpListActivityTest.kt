/*
 * setUp posts two readings to the local server and looks up each one's server id by file name. It
 * inserts members 5 (current) and 6, plus both readings for member 5, into Room. It then opens
 * BpListActivity, waits for two rows, and turns on selection mode with everything selected. Each
 * test drives one bulk action through popups found by walking the view tree: delete, move to
 * member 6, or Excel export. It then checks Room, the server and the screen's data list. Teardown
 * destroys the screen only if setUp got that far, and always clears login state, Koin and the
 * server afterwards.
 */
package com.evvelor.jalrelia.history.bp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.google.gson.JsonParser
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** E12/E13 and the common list screen: BP records from Room, multi-select, delete, move to another member, Excel export. */
@RunWith(AppTestRunner::class)
class BpListActivityTest {
    private val server = LocalServer()
    private val user = "2102"
    /**
     * lateinit because setUp assigns it; tearDown's isInitialized check covers a setUp that failed
     * before opening the screen.
     */
    private lateinit var db: AppDB
    private lateinit var screen: ActivityController<BpListActivity>

    @Before
    fun setUp() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        LoginHelper.token = "t-bp"
        db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        // Two hours back, so both readings, one minute apart, lie in the past.
        val t = System.currentTimeMillis() - 7_200_000
        // two readings uploaded before (the server stand-in holds them), stored in Room with their server ids
        val bps = listOf(128 to 84, 117 to 76).mapIndexed { i, (sys, dia) ->
            val json = """{"userId":"$user","memberId":"5","fileName":"bp$i","measureTime":${t + i * 60_000},"sys":$sys,"dia":$dia}"""
            val c = URL(server.baseUrl() + "/v1/blood/upload").openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
            c.inputStream.use { it.readBytes() }
            // serverIds() rereads every stored blood record and picks this one by file name;
            // getValue throws if the upload did not store it. For i = 0 this gives bp0 at 128/84,
            // pulse 70, time t; for i = 1 it gives bp1 at 117/76, pulse 71, time t + 60 000.
            BpData(serviceId = serverIds().getValue("bp$i"), userId = user, memberId = "5", fileName = "bp$i",
                measureTime = t + i * 60_000, sys = sys, dia = dia, pulseRate = 70 + i, isUploaded = true)
        }
        runBlocking {
            db.userDataDao().insert(listOf(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true),
                UserData(memberId = 6, userId = user, name = "Bob")))
            db.bpDataDao().insert(bps)
        }
        screen = Robolectric.buildActivity(BpListActivity::class.java).setup()
        // The list loads from Room asynchronously; selection only works once both rows are
        // present.
        assertTrue(idleUntil { screen.get().data.size == 2 })
        // selection mode, then select all
        screen.get().findViewById<View>(R.id.iv_right).performClick()
        screen.get().findViewById<View>(R.id.tv_all).performClick()
    }

    @After
    fun tearDown() {
        try {
            // The finally block still resets the static login, Koin and server state if destroying
            // the screen throws.
            if (::screen.isInitialized) screen.pause().stop().destroy()
        } finally {
            LoginHelper.userId = ""; LoginHelper.token = ""
            stopKoin()
            server.stop()
        }
    }

    /**
     * Parses each stored JSON string and maps fileName to id; if two records share a file name,
     * the later one wins.
     */
    private fun serverIds() = server.stored("blood", user).map { JsonParser.parseString(it).asJsonObject }
        .associate { it["fileName"].asString to (it["id"].asLong) }

    private fun idleUntil(done: () -> Boolean): Boolean {
        // 600 rounds of 25 ms, about 15 s, three times the wait used in the other BP tests.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        return false
    }

    /** The screen's views; popups are added over the content last, so the last match is the topmost one. */
    private fun views(): List<View> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(screen.get().window.decorView)
    }

    /**
     * The check returns performClick's result, so it retries until a shown view with that id
     * exists and has a click listener. While no view matches, last throws, which counts as false.
     */
    private fun click(id: Int) = assertTrue(idleUntil { views().last { it.id == id && it.isShown }.performClick() })
    /**
     * Same retry as click, but matches a shown TextView by its exact label instead of its id.
     */
    private fun clickText(text: String) = assertTrue(idleUntil { views().last { it is TextView && it.text.toString() == text && it.isShown }.performClick() })

    @Test
    fun deleteSelectedRemovesThemFromRoomAndServer() {
        click(R.id.ctl_delete)
        clickText(screen.get().getString(com.evvelor.common.R.string.delete))
        // Both records must be gone from the server, not just marked deleted there.
        assertTrue(idleUntil { serverIds().isEmpty() })
        // Room may keep the rows flagged isDeleted; the check is that no row is left unflagged.
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.none { !it.isDeleted } })
        assertTrue(idleUntil { screen.get().data.isEmpty() })
    }

    @Test
    fun moveSelectedToAnotherMember() {
        click(R.id.ctl_belong)
        // With Ann current, the member list is expected to hold one row, the one whose click moves
        // the readings to member 6.
        assertTrue(idleUntil { views().filterIsInstance<RecyclerView>().any { it.id == R.id.rv_member_list && it.childCount == 1 } })
        views().filterIsInstance<RecyclerView>().last { it.id == R.id.rv_member_list }.getChildAt(0).performClick()
        click(R.id.dialog_tv_btn_adopt)
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.all { it.memberId == "6" } })
        assertTrue(idleUntil { server.stored("blood", user).all { JsonParser.parseString(it).asJsonObject["memberId"].asString == "6" } })
        // Once moved to member 6, the readings no longer belong to the current member's list, so
        // it empties.
        assertTrue(idleUntil { screen.get().data.isEmpty() })
    }

    @Test
    fun shareSelectedAsExcelWritesTheReadings() {
        click(R.id.ctl_share)
        click(R.id.ctl_csv)
        click(R.id.dialog_tv_btn_confirm)
        // isCsvCreate holds the written file; it is polled until the file exists on disk.
        assertTrue(idleUntil { screen.get().viewModel.isCsvCreate.value?.exists() == true })
        // drop(1) skips the header line, and subList(1, 3) keeps columns 1 and 2. For example, a
        // data line whose second and third fields are 128 and 84 gives ["128", "84"]. Comparing
        // sets ignores row order.
        val rows = screen.get().viewModel.isCsvCreate.value!!.readLines().drop(1).map { it.split(",").subList(1, 3) }
        assertEquals(setOf(listOf("128", "84"), listOf("117", "76")), rows.toSet())
    }
}
