/*
 * Starts home with the AppWithServer rule in place, waits for the btn_sign_up view to be shown,
 * clicks it, and checks that RegisterEnterActivity was started next.
 */
package com.evvelor.jalrelia.home

import android.view.View
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.startHome
import com.evvelor.jalrelia.R
import com.jalrelia.user.login.RegisterEnterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** A8: a visitor not invited for more than 6 days gets the sign-up invitation on home; "Sign up" opens registration. */
@RunWith(AppTestRunner::class)
class InviteSignUpTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun visitorIsInvitedToSignUp() {
        val home = startHome()
        // Looked up again on each poll, because the invitation appears only after home has loaded.
        val signUp = { home.findViewById<View>(R.id.btn_sign_up) }
        assertTrue("the invitation shows", idleUntil { signUp()?.isShown == true })
        signUp()!!.performClick()
        // A missing intent fails this equality check instead of throwing.
        assertEquals(RegisterEnterActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
