package com.zalrinix.o2smart.cloud

import com.evvelor.jalrelia.postForm
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.zalrinix.o2smart.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** K26: the O2 app's cloud sign-in against the server: a wrong password is refused with its message and nobody is signed in. */
@RunWith(AppTestRunner::class)
class LoginEnterTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun wrongPasswordIsRefused() {
        postForm(server, "app/register/new", "email=nora%40example.com&password=secret12")
        // created and shown but not resumed: BaseActivity.onResume calls umeng's MobclickAgent, whose served
        // class fails the JVM's bytecode verifier
        val login = Robolectric.buildActivity(LoginEnterActivity::class.java).create().start().visible().get()
        login.findViewById<EditText>(R.id.inputEmail).setText("nora@example.com")
        login.findViewById<EditText>(R.id.inputPassword).setText("secret99")
        login.findViewById<View>(R.id.btnSignin).performClick()

        val told = (1..200).any {
            shadowOf(Looper.getMainLooper()).idle()
            all(login.window.decorView).filterIsInstance<TextView>().any { it.text == "Login pwd incorrect" }.also { if (!it) Thread.sleep(25) }
        }
        assertTrue("the refusal is shown", told)
        assertFalse(login.isFinishing)
        assertEquals("", PreferenceUtils.readStrPreferences(login, "new_user_id") ?: "")
    }
}
