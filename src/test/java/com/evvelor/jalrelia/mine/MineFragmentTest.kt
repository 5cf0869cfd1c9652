/*
 * Drives the Mine tab of the home screen under Robolectric, with a local HTTP server. openMine
 * signs a user in by setting LoginHelper's id and token, stores that user's record through the
 * Koin-provided Repository, opens HomeActivity and switches the bottom navigation to Mine, then
 * polls until the tab shows the stored name. One test waits for the first-visit guide and taps
 * past it; the other clicks the profile card and builds the activity that click started. stop
 * undoes the shared state (server, login fields, Room tables, view-model store, Koin) so the next
 * test starts from scratch.
 */
package com.evvelor.jalrelia.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** G1: a signed-in user sees the profile card on the Mine tab and opens their information from it. */
@RunWith(AppTestRunner::class)
class MineFragmentTest {
    /**
     * Started on port 0 so the system picks a free port; pointAppHere runs at construction, before
     * any screen is built.
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        LoginHelper.userId = ""; LoginHelper.token = ""
        // join makes stop wait until the tables are cleared before the view-model store is emptied
        // and Koin is stopped.
        kotlin.concurrent.thread { com.jalrelia.db.room.AppDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() // a singleton that outlives the test; Room refuses the main thread
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        stopKoin()
    }

    /**
     * Drains the main looper and checks done up to 200 times, sleeping 25 ms between tries, so a
     * condition gets about 5 s (200 × 25 ms) plus the idling time. It returns false rather than
     * throwing, so each caller wraps it in assertTrue with its own message.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** Ann signed in, her home on the Mine tab: the home and the tab once it shows her name. */
    private fun openMine(): Pair<HomeActivity, View> {
        LoginHelper.userId = "7"
        LoginHelper.token = "t"
        // runBlocking waits for the insert, so the user row exists before HomeActivity is built.
        runBlocking {
            GlobalContext.get().get<Repository>().insertUserData(UserData(memberId = 5, startMemberId = 5, userId = "7", name = "Ann", isMainUser = true))
        }
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("type", 20001)).setup().get()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        // A lambda rather than a value, so each poll looks the fragment up again, since it is
        // added only after the tab switch is processed. The isAdded and not-hidden check skips a
        // Mine instance held behind another tab.
        val mine = { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isAdded && !it.isHidden } }
        assertTrue(idleUntil { mine()?.view?.findViewById<TextView>(com.jalrelia.user.R.id.my_name)?.text == "Ann" })
        // The !! cannot fail here because the assertion above passes only once mine() returned a
        // fragment with a view.
        return home to mine()!!.requireView()
    }

    @Test
    fun firstVisitGuidesToTheSettings() {
        val (home, mine) = openMine()
        // Looked up on the whole activity at each call; null means the guide's view is gone, which
        // is what the last assertion waits for.
        val text = { home.findViewById<TextView>(com.evvelor.baselib.R.id.tv_guide_view_center_top_str)?.text?.toString() }
        assertTrue("guide", idleUntil { text() == home.getString(com.evvelor.common.R.string.click_to_set_the_language_and_dark_mode) })
        HistoryKit.tapOver(home, mine.findViewById(com.jalrelia.user.R.id.cl_user_settings))
        assertTrue("guide ends", idleUntil { text() == null })
    }

    @Test
    fun profileCardOpensMyInformation() {
        val app = RuntimeEnvironment.getApplication()
        val (_, mine) = openMine()
        mine.findViewById<View>(com.jalrelia.user.R.id.user_ConstraintLayout).performClick()
        // The click only records the intent on Robolectric's shadow application;
        // nextStartedActivity takes it, so the next screen has to be built by hand from that
        // intent.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(UserInformationActivity::class.java.name, next.component!!.className)
        val info = Robolectric.buildActivity(UserInformationActivity::class.java, next).setup().get()
        // Passes once the information screen fills its name field from the same stored user row.
        assertTrue(idleUntil { info.findViewById<EditText>(com.jalrelia.user.R.id.userName).text.toString() == "Ann" })
    }
}
