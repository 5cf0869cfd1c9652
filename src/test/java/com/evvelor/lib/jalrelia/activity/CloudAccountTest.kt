package com.evvelor.lib.jalrelia.activity

import android.util.Base64
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** K16: the old O2 app signs in to the cloud: its own flat answer (with the account's free month) and then the envelope, both on the one sign-in path. */
@RunWith(AppTestRunner::class)
class CloudAccountTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    private fun post(path: String, body: String, auth: String? = null) =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            auth?.let { setRequestProperty("Authorization", it) }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { String(it.readBytes()) }
        }

    @Test
    fun signInTakesBothAnswers() {
        post("/app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        // the account took its free month with the newer O2 app
        post("/order/trial", "", "Basic " + Base64.encodeToString("lea@example.com:secret12".toByteArray(), Base64.NO_WRAP))
        OldO2App.startModule()

        OldO2App.signIn("lea@example.com", "secret12")
        val login = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(1, PreferenceUtils.readIntPreferences(login, "has_trial")) // the flat answer
        assertTrue(PreferenceUtils.readStrPreferences(login, "expire_at").isNotEmpty())
        assertEquals("Lea", PreferenceUtils.readStrPreferences(login, "new_user_name")) // the envelope
    }
}
