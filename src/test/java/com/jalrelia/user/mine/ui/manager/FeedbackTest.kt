/*
 * Checks that the feedback screen sends a problem type, text and e-mail to a local HTTP server and
 * then closes. The test registers and logs in an account through form posts and copies the
 * returned id and token into LoginHelper. It then fills and submits the form in a Robolectric
 * activity and polls the server's stored "suggestion" records for that user. Last, it checks the
 * three sent fields and advances the main looper so a delayed close can run.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.jalrelia.postForm
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.google.gson.JsonParser
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** G10: feedback with a problem type, text and e-mail reaches the server, and the screen closes. */
@RunWith(AppTestRunner::class)
class FeedbackTest {
    /**
     * Started in the constructor, and JUnit builds a new instance for each test method, so each
     * test gets a fresh server on a port the system picks (port 0).
     */
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        // LoginHelper keeps the id and token globally, so they are blanked to keep this account
        // out of later tests in the same JVM.
        LoginHelper.userId = ""; LoginHelper.token = ""
        stopKoin()
    }

    private fun post(path: String, form: String) = postForm(server, path, form)

    @Test
    fun feedbackIsSent() {
        // Registration has to come first; the login reply's "data" object then supplies the userId
        // and token.
        post("app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
        val user = JsonParser.parseString(post("login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        LoginHelper.userId = user["userId"].asString
        LoginHelper.token = user["token"].asString
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        // Position 1 is the second problem type in the list; the assertion below expects it to
        // arrive as problemType "2".
        screen.findViewById<RecyclerView>(R.id.feedback_type_recycler).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<EditText>(R.id.feedback_suggestions_content).setText("Sync stops at night")
        screen.findViewById<EditText>(R.id.feedback_email_content).setText("ann@example.com")
        screen.findViewById<View>(R.id.feedback_btn_complete).performClick()

        // Up to 200 rounds of draining the main looper and sleeping 25 ms while nothing is stored,
        // which gives the request about 5 seconds; once a record exists the remaining rounds do
        // nothing.
        repeat(200) { if (server.stored("suggestion", LoginHelper.userId).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        // single() fails if the screen posted no suggestion or more than one.
        val sent = JsonParser.parseString(server.stored("suggestion", LoginHelper.userId).single()).asJsonObject
        assertEquals(listOf("2", "Sync stops at night", "ann@example.com"), listOf("problemType", "suggestion", "mail").map { sent[it].asString })
        // Moves the looper clock 3 seconds ahead so a close posted with a delay after success has
        // run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(screen.isFinishing)
    }
}
