package com.evvelor.jalrelia.history

import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.bp.BPHistoryFragment
import com.evvelor.jalrelia.home.HomeActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** E1: the History tab of the home screen shows one sub-tab per data type stored for the current member. */
@RunWith(AppTestRunner::class)
class HistoryTabTest {
    private val server = LocalServer()
    private val user = "2101"

    @After
    fun tearDown() = HistoryKit.signOut(server)
    /** The history view model debounces its record flows (100 ms): idle with the main looper's clock moving. */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }
    @Test
    fun subTabPerStoredTypeAndMemberSwitch() {
        server.start(0)
        server.pointAppHere()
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
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // other views are also named R.id.tabs (home's bottom bar, the sub-pages): take the history fragment's own
        fun history() = home.supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().singleOrNull()
        val tabs = { history()?.takeIf { it.view != null }?.binding?.tabs }
        fun titles() = tabs()?.let { l -> (0 until l.tabCount).map { l.getTabAt(it)!!.text.toString() } }
        val bpTitle = home.getString(com.evvelor.common.R.string.Blood_Pressure)
        val weightTitle = home.getString(com.evvelor.common.R.string.weight)
        assertTrue(idleUntil { titles() == listOf(bpTitle, weightTitle) })
        val history = history()!!
        assertTrue(idleUntil { history.childFragmentManager.fragments.any { it is BPHistoryFragment } })
        // the member popup (user icon) lists the members; choosing Bob rebuilds the tabs from Bob's records
        history.binding.ivUserIcon.performClick()
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        val list = { popup()?.contentView?.findViewById<RecyclerView>(R.id.rv_member_list) }
        assertTrue(idleUntil { list()!!.adapter!!.itemCount == 2 })
        val rv = list()!!.apply { scrollToPosition(1); measure(0, 0); layout(0, 0, 1000, 1000) }
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val oxyTitle = home.getString(com.evvelor.common.R.string.Oxygen_Level)
        assertTrue(idleUntil { titles() == listOf(oxyTitle) })
        assertEquals("Bob", history.binding.tvCurMemberName.text.toString())
        controller.pause().stop().destroy()
    }
}
