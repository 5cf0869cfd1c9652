package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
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

/** G8: from Mine → data sharing the user signs in to Google Fit; once Google grants access, sharing is switched on for the main member. */
@RunWith(AppTestRunner::class)
class ThirdPartyTest {
    private val server = LocalServer()

    @After
    fun stop() {
        kotlin.concurrent.thread { HistoryKit.db.clearAllTables() }.join()
        HistoryKit.signOut(server)
    }

    @Test
    fun googleFitGrantTurnsSharingOn() {
        HistoryKit.signIn(server, "36")
        runBlocking { HistoryKit.db.userDataDao().insert(listOf(UserData(memberId = 7, startMemberId = 7, userId = "36", name = "Cy", isMainUser = true))) }
        val screen = Robolectric.buildActivity(ThirdPartyActivity::class.java).setup().visible().get()
        val signIn = screen.findViewById<View>(R.id.sign_in_googlefit)
        assertEquals(View.VISIBLE, signIn.visibility) // not signed in to Google yet
        signIn.performClick()

        // Google's sign-in screen asks for the fitness scopes and answers that they were granted
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(10, ask.requestCode)
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        assertTrue(idleUntil { runBlocking { HistoryKit.db.userDataDao().getMaster("36").first() }?.googleFit == true })
        assertEquals(View.GONE, signIn.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.sb_google_fit).visibility)
    }
}
