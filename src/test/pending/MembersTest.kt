package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.google.gson.JsonParser
import com.jalrelia.user.R
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** G2: a signed-in user adds a family member, sees it in the member list and deletes it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MembersTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    private fun post(path: String, form: String): String {
        val c = URL(server.baseUrl() + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun serverMembers() = JsonParser.parseString(post("v1/member/getExtend", "userId=${LoginHelper.userId}"))
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject["name"].asString }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun addSeeAndDeleteAMember() {
        // on a device androidx.startup's provider does this before the app starts; Robolectric runs no providers
        if (!WorkManager.isInitialized()) WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        post("app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
        val user = JsonParser.parseString(post("login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        LoginHelper.userId = user["userId"].asString
        LoginHelper.token = user["token"].asString

        val app = RuntimeEnvironment.getApplication()
        val add = Robolectric.buildActivity(UserInformationActivity::class.java, Intent(app, UserInformationActivity::class.java).putExtra("user_type", 1)).setup().get()
        add.findViewById<EditText>(R.id.userName).setText("Bob")
        add.findViewById<TextView>(R.id.userGender).text = add.getString(com.evvelor.common.R.string.male)
        add.findViewById<TextView>(R.id.userDateOfBirth).text = "1990-05-01"
        add.findViewById<View>(R.id.userAddSave).performClick()
        assertTrue("saved and closed", idleUntil { add.isFinishing })
        assertEquals(listOf("ann", "Bob"), serverMembers())

        val list = Robolectric.buildActivity(UserListActivity::class.java).setup().visible().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerUserList)
        assertTrue("both members listed", idleUntil { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null })
        val bob = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.item_user_name).text == "Bob" }
        bob.findViewById<View>(R.id.linear_start).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        views(list.window.decorView).filterIsInstance<TextView>()
            .last { it.text == list.getString(com.evvelor.common.R.string.delete) }.performClick()
        assertTrue("deleted", idleUntil { rows.adapter!!.itemCount == 1 })
        assertEquals(listOf("ann"), serverMembers())
    }
}
