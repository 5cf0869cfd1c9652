/*
 * Drives WeightListActivity under Robolectric as the home screen's weight history page opens it,
 * against a LocalServer and the Room rows that setUp inserts. Each test calls openList first: it
 * builds home, waits for the page's adapter to fill, clicks a button, follows the captured intent
 * into a built list and waits for four records. Tests then act on rows through row and tap, read
 * the displayed order with shown, and check results in the database with stored, on the server, or
 * in the next started activity. idleUntil, views, click and pickMenuItem step the main looper in
 * 20 ms slices and find views by walking the window's view tree.
 */
package com.evvelor.jalrelia.history.weight

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.google.gson.JsonParser
import com.jalrelia.db.room.BodyFatData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import testenv.AppTestRunner

/**
 * E24: "more" on the weight page lists all the member's weighings by month, newest first; they filter by time and star,
 * are starred and deleted through the server, compared two at a time and exported as CSV.
 */
@RunWith(AppTestRunner::class)
class WeightListActivityTest {
    /**
     * One server per test instance. JUnit builds a new instance for every test, so each test
     * starts from its own setUp data.
     */
    private val server = LocalServer()
    private val user = "2324"
    /**
     * Read once per instance, so the timestamps setUp writes and the day counts the tests reason
     * with share one reference point.
     */
    private val now = System.currentTimeMillis()
    private val dayMs = 86_400_000L
    /**
     * Set only by openList. tearDown checks isInitialized before touching it.
     */
    private lateinit var home: ActivityController<HomeActivity>
    /**
     * Stays null until openList builds the list, so tearDown can skip it.
     */
    private var list: ActivityController<WeightListActivity>? = null

    /** The member's weighings, days before now: r0 20 (uploaded), r1 24 (starred), r2 33 (the app uploads these two), r3 70 (once uploaded, no longer on the server). */
    @Before
    fun setUp() {
        // Signs in first because the upload below is made for this user.
        HistoryKit.signIn(server, user)
        // Drops the milliseconds. For example, now = 1_700_000_123_456 and 20 days gives
        // 1_698_272_123_456, stored as 1_698_272_123_000, and the same value goes to the server
        // upload and to r0's local row.
        val at = { days: Int -> (now - days * dayMs) / 1000 * 1000 }
        // Only r0 exists on the server. The id it returns becomes r0's serviceId, which ties the
        // local row to the server record that the star and delete tests change.
        val r0 = HistoryKit.upload(server, "/v1/scale/data/upload", "scale", user, "r0", """"measureTime":${at(20)},"weightKg":70.5""")
        runBlocking {
            // r3 is marked uploaded with a serviceId that the server holds no record for, so a
            // server-side delete of r3 is refused.
            db.bodyFatDataDao().insert(listOf(
                BodyFatData(serviceId = r0, userId = user, memberId = "5", fileName = "r0", deviceType = 44, measureTime = at(20), weightKg = 70.5, bmi = 23.1, bodyFatPercent = 21.0, isUploaded = true),
                BodyFatData(userId = user, memberId = "5", fileName = "r1", deviceType = 44, measureTime = at(24), weightKg = 71.0, bmi = 23.3, bodyFatPercent = 21.5, starFlag = 1),
                BodyFatData(userId = user, memberId = "5", fileName = "r2", deviceType = 41, measureTime = at(33), weightKg = 72.0),
                BodyFatData(serviceId = 9_999, userId = user, memberId = "5", fileName = "r3", deviceType = 41, measureTime = at(70), weightKg = 73.5, isUploaded = true)))
        }
    }

    @After
    fun tearDown() {
        // The list closes before home, which started it. runCatching lets the sign-out still run
        // after a test failed partway, with an activity already gone or never resumed.
        list?.let { runCatching { it.pause().stop().destroy() } }
        if (::home.isInitialized) runCatching { home.pause().stop().destroy() }
        HistoryKit.signOut(server)
    }

    /**
     * Each poll advances the main looper by 20 ms of virtual time before evaluating done, so
     * posted UI work and adapter updates land between checks.
     */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    /** History tab, weight page, then its "more" (or "compare") button: the list as the page opens it. */
    private fun openList(button: (WeightHistoryFragment) -> View = { it.binding.tvMore }): WeightListActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The weight page is nested inside one of home's fragments, so only child fragment
        // managers are searched. It is re-evaluated on each call and takes the first instance that
        // has a view.
        val page = { home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WeightHistoryFragment>().firstOrNull { it.view != null } }
        // Waits for the page's own list to load before clicking its button.
        assertTrue(idleUntil { (page()!!.binding.rv.adapter as BodyFatDataAdapter).data.isNotEmpty() })
        button(page()!!).performClick()
        // Robolectric records the intent instead of starting the activity. The list is built from
        // this exact intent, so it gets whatever extras the page put.
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(WeightListActivity::class.java.name, next.component!!.className)
        list = Robolectric.buildActivity(WeightListActivity::class.java, next).setup()
        val screen = list!!.get()
        // 4 is the number of rows setUp inserted for this member.
        assertTrue(idleUntil { screen.data.size == 4 })
        return screen
    }

    /**
     * The adapter mixes FirstNode month headers with records. This keeps only the records, as file
     * names in display order.
     */
    private fun shown(screen: WeightListActivity) = screen.adapter.data.filterIsInstance<BodyFatData>().map { it.fileName }

    private fun row(screen: WeightListActivity, fileName: String): View {
        val rv = screen.binding.rv
        val pos = screen.adapter.data.indexOfFirst { it is BodyFatData && it.fileName == fileName }
        // Scroll plus a manual measure and layout in a 1000x4000 box make the RecyclerView bind
        // the row, because findViewHolderForAdapterPosition returns null for rows that are not
        // laid out. An absent fileName gives position -1, and the !! below fails.
        rv.scrollToPosition(pos); rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun tap(screen: WeightListActivity, fileName: String) = row(screen, fileName).performClick()

    /**
     * Takes the first emission of the DAO flow for member "5". It is null when the row is gone,
     * and also when more than one row has that name.
     */
    private fun stored(fileName: String) = runBlocking { db.bodyFatDataDao().getAllBodyFatData(user, "5").first() }.singleOrNull { it.fileName == fileName }

    private fun views(a: Activity): List<View> {
        // Pre-order depth-first walk, so a view always comes before its children and after every
        // earlier sibling's subtree. click relies on this by taking the last match.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(a.window.decorView)
    }

    /** Taps the topmost shown view with [id]. */
    private fun click(a: Activity, id: Int) = assertTrue(idleUntil { views(a).last { it.id == id && it.isShown }.performClick() })

    /** Picks entry [index] of the open popup menu (its rows in a list). */
    private fun pickMenuItem(a: Activity, index: Int) {
        // Takes the last RecyclerView with the baselib list id that has an adapter, which is the
        // popup added most recently.
        val menu = { views(a).filterIsInstance<RecyclerView>().lastOrNull { it.id == com.evvelor.baselib.R.id.recyclerView && it.adapter != null } }
        // Waits until the menu has bound at least index + 1 entries.
        assertTrue(idleUntil { (menu()?.adapter?.itemCount ?: 0) > index })
        // The layout in a 1000x1000 box binds the chosen entry so its holder can be found.
        val rv = menu()!!.apply { scrollToPosition(index); measure(0, 0); layout(0, 0, 1000, 1000) }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    @Test
    fun listsByMonthNewestFirstAndOpensARecord() {
        val screen = openList()
        // Newest first: r0 at 20 days, r1 at 24, r2 at 33, r3 at 70.
        assertEquals(listOf("r0", "r1", "r2", "r3"), shown(screen))
        // each row stands under its month's header
        val months = screen.data.map { org.joda.time.DateTime(it.measureTime).let { d -> d.year * 12 + d.monthOfYear } }.distinct()
        // Months are keyed as year * 12 + month, so March 2024 gives 24291. The number of headers
        // depends on how many months the four days 20 to 70 back from now span.
        assertEquals(months.size, screen.adapter.data.count { it is FirstNode })
        assertTrue(screen.adapter.data.first() is FirstNode)
        // With no filter applied, the time label shows the "all" text.
        assertEquals(screen.getString(com.evvelor.common.R.string.wl_all), screen.binding.tvTime.text.toString())

        tap(screen, "r1")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WeightDetailActivity::class.java.name, next.component!!.className)
        // The tapped record goes to the detail screen as the "data" parcelable.
        assertEquals("r1", next.getParcelableExtra<BodyFatData>("data")!!.fileName)
    }

    @Test
    fun timeFilterCountsBackFromTheNewestRecordAndStarTabKeepsStarredOnes() {
        val screen = openList()
        screen.binding.filter.performClick()
        // These are views in the filter dialog, so they are found by id through the window tree,
        // not through binding.
        click(screen, R.id.tv_latest_day7)
        click(screen, R.id.btn_confirm)
        // 7 days back from the newest weighing (20 days ago), not from today
        assertTrue(idleUntil { shown(screen) == listOf("r0", "r1") })
        assertEquals(screen.getString(com.evvelor.common.R.string.Latest_7_Days), screen.binding.tvTime.text.toString())
        // Tab 1 is the star tab. The time filter stays in force, so only the starred r1 remains.
        screen.binding.tabLayout.getChildAt(1).performClick()
        assertTrue(idleUntil { shown(screen) == listOf("r1") })
        screen.binding.tabLayout.getChildAt(0).performClick()
        assertTrue(idleUntil { shown(screen) == listOf("r0", "r1") })
    }

    @Test
    fun starIsSetOnTheServerThenKeptAndUnstarringOnTheStarTabDropsTheRow() {
        val screen = openList()
        // The star view inside r0's bound row.
        row(screen, "r0").findViewById<View>(R.id.star).performClick()
        // The server record must change first. Each stored JSON is parsed to find r0's starFlag.
        assertTrue(idleUntil { server.stored("scale", user).map { JsonParser.parseString(it).asJsonObject }.single { it["fileName"].asString == "r0" }["starFlag"].asInt == 1 })
        assertTrue(idleUntil { stored("r0")!!.starFlag == 1 })
        screen.binding.tabLayout.getChildAt(1).performClick()
        // On the star tab, r0 now appears next to r1.
        assertTrue(idleUntil { shown(screen) == listOf("r0", "r1") })
        row(screen, "r0").findViewById<View>(R.id.star).performClick()
        // Unstarring on the star tab clears the local flag and removes the row from the shown
        // list.
        assertTrue(idleUntil { stored("r0")!!.starFlag == 0 && shown(screen) == listOf("r1") })
        // Checked without waiting: by the time the local row reads 0, the server already holds 0.
        assertEquals(0, server.stored("scale", user).map { JsonParser.parseString(it).asJsonObject }.single { it["fileName"].asString == "r0" }["starFlag"].asInt)
    }

    @Test
    fun deleteGoesThroughTheServerFirst() {
        val screen = openList()
        // A long press opens the row's menu, and its delete entry is found by its text.
        row(screen, "r0").performLongClick()
        HistoryKit.clickText(screen, screen.getString(com.evvelor.common.R.string.delete))
        // The server record goes first, followed by the local row and the displayed row.
        assertTrue(idleUntil { "r0" !in HistoryKit.serverIds(server, "scale", user) })
        assertTrue(idleUntil { stored("r0") == null && shown(screen) == listOf("r1", "r2", "r3") })

        // the server no longer has r3: it refuses, and the weighing stays
        row(screen, "r3").performLongClick()
        HistoryKit.clickText(screen, screen.getString(com.evvelor.common.R.string.delete))
        // mWeightDelete turning false marks the refused delete. The row then stays both in the
        // database and on screen.
        assertTrue(idleUntil { screen.viewModel.mWeightDelete.value == false })
        assertTrue(stored("r3") != null)
        assertEquals(listOf("r1", "r2", "r3"), shown(screen))
    }

    @Test
    fun compareTakesTwoPicksAtMost() {
        // Opening through the compare button puts the list in pick mode with the compare action
        // shown.
        val screen = openList { it.binding.clCompare }
        assertEquals(View.VISIBLE, screen.binding.tvCompare.visibility)
        // Picks are capped at two, so the tap on r3 is ignored.
        listOf("r0", "r2", "r3").forEach { tap(screen, it) }
        val picked = { screen.adapter.data.filterIsInstance<BodyFatData>().filter { it.isSelect }.map { it.fileName } }
        assertEquals(listOf("r0", "r2"), picked())
        tap(screen, "r0") // a pick is let go even at the limit
        tap(screen, "r3")
        // Picks stay in list order, not in tap order.
        assertEquals(listOf("r2", "r3"), picked())
        screen.binding.tvCompare.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WeightCompareActivity::class.java.name, next.component!!.className)
        // The two picks go to the compare screen as the "data" list.
        assertEquals(listOf("r2", "r3"), next.getParcelableArrayListExtra<BodyFatData>("data")!!.map { it.fileName })
    }

    @Test
    fun exportOfTheLastMonthWritesItsWeighingsAsCsv() {
        val screen = openList()
        screen.binding.ivToolBarMore.performClick()
        // Entry 1 of the toolbar menu starts export mode.
        pickMenuItem(screen, 1) // compare, export
        assertTrue(idleUntil { screen.binding.bottomSheetLayout.visibility == View.VISIBLE })
        // the last 30 days before today: r0 and r1
        screen.binding.tvSelectMonth.performClick()
        // This counts 30 days back from today, unlike the time filter, so r0 (20) and r1 (24) are
        // picked and r2 (33) is not.
        assertEquals(listOf("r0", "r1"), screen.adapter.data.filterIsInstance<BodyFatData>().filter { it.isSelect }.map { it.fileName })
        screen.binding.bottom.performClick()
        // The view model publishes the written CSV file in mFile.
        assertTrue(idleUntil { screen.viewModel.mFile.value?.exists() == true })
        val lines = screen.viewModel.mFile.value!!.readLines().filter { it.isNotBlank() }
        val header = lines.first().split(",")
        val rows = lines.drop(1).map { it.split(",") }
        assertEquals(2, rows.size)
        // Every data row has as many columns as the header.
        rows.forEach { assertEquals(header.size, it.size) }
        // Column 1 holds the weight. A set is compared because the row order is not checked.
        assertEquals(setOf("70.5", "71.0"), rows.map { it[1] }.toSet())
        // The file is offered through a chooser intent.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // the export is done: the list is back to normal, nothing selected
        assertEquals(View.GONE, screen.binding.bottomSheetLayout.visibility)
        assertFalse(screen.adapter.data.filterIsInstance<BodyFatData>().any { it.isSelect })
    }
}
