/*
 * Tests the satisfaction survey on the Mine tab for user 33, signed in through HistoryKit, with
 * the LocalServer handed to HistoryKit's signIn and signOut. openMine resets the static current
 * tab, builds and shows HomeActivity, waits for its view model and switches to Mine. With nothing
 * published, the fragment's nps value must settle with flag false and no 11-item score list may
 * show. With bands published for en-US and fr-FR, picking score 3 and one reason must store a
 * single record for the user whose score and options match.
 */
package com.evvelor.jalrelia.mine

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** G11: a signed-in user on the Mine tab is asked the satisfaction survey published in their language (none until published); a low score with a reason is sent to the server. */
@RunWith(AppTestRunner::class)
class NpsTest {
    private val server = LocalServer()
    /**
     * Kept so stop can end the activity; null if openMine never got to build it.
     */
    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        home?.pause()?.stop()?.destroy() // its bus observers would outlive the test
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // the tab shown is kept in a static
        HistoryKit.signOut(server)
    }

    private fun openMine(): HomeActivity {
        val app = RuntimeEnvironment.getApplication()
        HistoryKit.signIn(server, "33")
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // a fresh app starts on History
        // visible() attaches the window, which the isShown checks in both tests depend on.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("type", 20001)).also { home = it }.setup().visible().get()
        assertTrue("home ready", idleUntil { home.viewModel != null }) // tabs switch only once its view model is made
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        return home
    }

    @Test
    fun noSurveyUntilOneIsPublished() {
        val home = openMine()
        // single() also fails if Mine was added more than once; the poll ends once the view model
        // holds an answer whose flag is false.
        assertTrue("asked", idleUntil { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().viewModel.nps.value?.flag == false })
        // 11 items is the size of a 0 to 10 score list, the same count lowScoreWithReasonIsSent
        // waits for.
        assertTrue(HistoryKit.views(home).none { it is RecyclerView && it.id == R.id.rv && it.isShown && it.adapter?.itemCount == 11 })
    }

    @Test
    fun lowScoreWithReasonIsSent() {
        val question = "How likely are you to recommend the app?"
        // The en-US bands split 0 to 10 into 0–6, 7–8 and 9–10, each with its own reasons and the
        // top band with none; the fr-FR band covers the whole range, so only the language decides
        // which one shows.
        server.publishNpsBand("en-US", question, 0, 6, "Hard to use", "Missing features")
        server.publishNpsBand("en-US", question, 7, 8, "Too slow")
        server.publishNpsBand("en-US", question, 9, 10)
        server.publishNpsBand("fr-FR", "Recommanderiez-vous l'application ?", 0, 10, "Difficile")
        val home = openMine()
        // A lambda, so each poll searches the views again; lastOrNull takes the latest shown list
        // with that id.
        val scores = { HistoryKit.views(home).filterIsInstance<RecyclerView>().lastOrNull { it.id == R.id.rv && it.isShown } }
        assertTrue("survey shown", idleUntil { (scores()?.adapter?.itemCount ?: 0) == 11 })
        val rv = scores()!!
        // Scroll, measure with unspecified specs and lay out by hand so a view holder exists for
        // position 3; without a layout pass findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(3); rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        // Position 3 is score 3, inside the 0–6 band, so after save its reasons are offered as
        // chips, among them "Hard to use".
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        HistoryKit.click(home, R.id.tv_save)
        assertTrue(idleUntil { HistoryKit.views(home).filterIsInstance<Chip>().any { it.text == "Hard to use" } })
        HistoryKit.views(home).filterIsInstance<Chip>().first { it.text == "Hard to use" }.performClick()
        HistoryKit.click(home, R.id.tv_save)

        // Polls because the record reaches the server asynchronously; stored is keyed by kind and
        // user id.
        assertTrue("sent", idleUntil { server.stored("nps", "33").isNotEmpty() })
        val sent = JsonParser.parseString(server.stored("nps", "33").single()).asJsonObject
        // Score 3 comes from position 3, and options carries the text of the one chip picked.
        assertEquals(3, sent["score"].asInt)
        assertEquals("Hard to use", sent["options"].asString)
    }
}
