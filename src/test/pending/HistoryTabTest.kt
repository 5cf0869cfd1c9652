package com.evvelor.jalrelia.history

import android.os.Looper
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.bp.BPHistoryFragment
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BodyFatData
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E1: the History tab of the home screen shows one sub-tab per data type stored for the current member. */
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    private val server = LocalServer()
    private val user = "2101"

    @Before
    fun setUp() {
        server.start(0)
        server.pointAppHere()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun subTabPerStoredTypeAndMemberSwitch() {
        LoginHelper.userId = user
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        val ann = UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true).apply { isCurMember = true }
        val bob = UserData(memberId = 6, userId = user, name = "Bob")
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        val t = System.currentTimeMillis() - 3_600_000
        runBlocking {
            db.userDataDao().insert(listOf(ann, bob))
            db.bpDataDao().insert(BpData(userId = user, memberId = "5", fileName = "bp1", measureTime = t, sys = 121, dia = 79))
            db.bodyFatDataDao().insert(BodyFatData(userId = user, memberId = "5", fileName = "w1", measureTime = t))
            db.bloodOxyDataDao().insert(BloodOxyData(userId = user, memberId = "6", fileName = "o1", measureTime = t))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = { home.findViewById<TabLayout>(R.id.tabs) }
        fun titles() = tabs()?.let { l -> (0 until l.tabCount).map { l.getTabAt(it)!!.text.toString() } }
        val bpTitle = home.getString(com.evvelor.common.R.string.Blood_Pressure)
        val weightTitle = home.getString(com.evvelor.common.R.string.weight)
        assertTrue(idleUntil { titles() == listOf(bpTitle, weightTitle) })
        val history = home.supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().single()
        assertTrue(idleUntil { history.childFragmentManager.fragments.any { it is BPHistoryFragment } })

        // switching the member (what the member popup does) rebuilds the tabs from that member's records
        history.viewModel.setCurMember(ann, bob)
        val oxyTitle = home.getString(com.evvelor.common.R.string.Oxygen_Level)
        assertTrue(idleUntil { titles() == listOf(oxyTitle) })
        assertEquals("Bob", home.findViewById<android.widget.TextView>(R.id.tv_cur_member_name).text.toString())
    }
}
