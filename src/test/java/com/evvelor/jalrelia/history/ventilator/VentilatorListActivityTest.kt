package com.evvelor.jalrelia.history.ventilator

import android.os.Looper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E37: the therapy days of 5 min or more are listed from Room; a day opens its daily detail (usage, mask removals) and is marked read. */
@RunWith(AppTestRunner::class)
class VentilatorListActivityTest {
    private val server = LocalServer()
    private val user = "2237"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listsTherapyDaysAndOpensOne() {
        HistoryKit.signIn(server, user)
        val day = System.currentTimeMillis() / 86_400_000 * 86_400_000 - 86_400_000
        val days = listOf(5_430, 200, 25_200).mapIndexed { i, secs ->
            VentilatorStatisticsDailyData(userId = user, memberId = "5", fileName = "v$i", deviceSn = "SN7", deviceType = 107,
                usageDate = day - i * 86_400_000L, measureTime = day - i * 86_400_000L, recordingTime = secs, removeNumber = i + 2)
        }
        runBlocking { db.ventilatorDao().insert(days) }
        // the History tab has loaded the current member into the shared view model before its "more" opens this list
        val tab = Robolectric.buildActivity(VentilatorListActivity::class.java).setup()
        tab.get().appShareVM.dbCurrentMember(user)
        assertTrue(idleUntil { tab.get().appShareVM.curMember.value?.name == "Ann" })
        val list = Robolectric.buildActivity(VentilatorListActivity::class.java).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.map { it.fileName } == listOf("v0", "v2") }) // 200 s is under 5 min

        HistoryKit.tapRow(screen.binding.rv) { (it as? VentilatorStatisticsDailyData)?.fileName == "v0" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VentilatorDailyDetailActivity::class.java.name, next.component!!.className)
        assertEquals("SN7", next.getStringExtra("data_1"))
        val detail = Robolectric.buildActivity(VentilatorDailyDetailActivity::class.java, next).setup()
        val b = detail.get().binding
        assertTrue(idleUntil { b.day.tvUserTime.text.toString() == "1h30min" })
        assertTrue(b.day.tvRemoveCount.text.toString().startsWith("2"))
        assertTrue(idleUntil { runBlocking { db.ventilatorDao().getAllDataMoreThan5MinFlow(user, "5").first() }.single { it.fileName == "v0" }.isRead })
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
        tab.pause().stop().destroy()
    }

    /** History tab, breathing page: the days the app downloads give the week's chart and parameter list; another parameter redraws it. */
    @Test
    fun historyPageChartsDownloadedDays() {
        HistoryKit.signIn(server, user)
        val day = System.currentTimeMillis() / 86_400_000 * 86_400_000 - 86_400_000
        listOf(18_000, 25_200).forEachIndexed { i, secs -> val t = day - i * 86_400_000L // the ventilator's daily uploads
            HistoryKit.upload(server, "/ventilatorDailyData/upload", "ventilator", user, "d$i", """"deviceSn":"SN7","deviceType":107,"measureTime":$t,"usageDate":$t,"recordingTime":$secs""") }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup() // its sync downloads them
        home.get().findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_history
        val page = { home.get().supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<VentilatorHistoryFragment>().single().binding }
        // the history lists debounce their flows: idle with the clock moving; the download workers take real time; a throw on the main looper fails the test
        fun moving(done: () -> Boolean) = (1..400).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); runCatching(done).getOrDefault(false) || run { Thread.sleep(25); false } }
        assertTrue(moving { page().rv.adapter!!.itemCount == 2 })
        page().tvWeek.performClick()
        val chart = page().dayChart
        val usage = { chart.rcvParam.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(moving { chart.root.isShown && chart.rcvParam.adapter!!.itemCount == 5 && chart.tvTime.text.isNotEmpty() && usage() != null })
        usage()!!.performClick() // usage time
        assertTrue(moving { chart.tvValue.text.toString() == "5h0min" }) // the newest day
        home.pause().stop().destroy()
    }
}
