package com.evvelor.lib.jalrelia.activity

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import testenv.AppTestRunner

/** K16: the old O2 app's sign-up (from its sign-in screen) makes the account on the cloud; the app then holds it, signed in. */
@RunWith(AppTestRunner::class)
class CloudSignUpTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    @Test
    fun signUpMakesAndHoldsTheAccount() {
        OldO2App.startModule()
        val login = OldO2App.open(LoginActivity::class.java)
        login.findViewById<View>(R.id.link_signup).performClick()
        val signUp = OldO2App.open(SignUpActivity::class.java, shadowOf(login).nextStartedActivity)
        signUp.findViewById<EditText>(R.id.input_name).setText("Mia")
        signUp.findViewById<EditText>(R.id.input_email).setText("mia@example.com")
        signUp.findViewById<EditText>(R.id.input_password).setText("secret34")
        signUp.findViewById<EditText>(R.id.confirm_password).setText("secret34")
        signUp.findViewById<CheckBox>(R.id.check_1).isChecked = true
        signUp.findViewById<CheckBox>(R.id.check_2).isChecked = true
        signUp.findViewById<View>(R.id.btn_signup).performClick()

        assertTrue("signed up, the sign-in screen closed", HomeWithDevice.idleUntil { signUp.isFinishing && login.isFinishing })
        // the cloud holds the account: it signs in with the sign-up's password
        val account = JSONObject(postForm(server, "user/login", "email=mia%40example.com&password=secret34"))
        assertEquals("Mia", account.getString("name"))
        // and the app holds it: the account's cloud id, taken from its sign-in after the sign-up
        assertTrue("the app took the account's id", HomeWithDevice.idleUntil {
            PreferenceUtils.readIntPreferences(signUp, "user_id") == account.getInt("user_id") })
        assertEquals("mia@example.com", PreferenceUtils.readStrPreferences(signUp, "email"))
        assertEquals("Mia", PreferenceUtils.readStrPreferences(signUp, "name"))
    }
}
