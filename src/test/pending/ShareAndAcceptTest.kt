package com.evvelor.remotelinkerlib.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.remotelinkerlib.R
import com.google.gson.JsonParser
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.runBlocking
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

/** I2 + I7: the owner of a remote linker gets a share code; another account accepts it and the owner sees the share. */
@RunWith(RobolectricTestRunner::class)
class ShareAndAcceptTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        org.koin.core.context.stopKoin()
    }

    private fun post(path: String, form: String) = (URL(server.baseUrl() + "/" + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        JsonParser.parseString(inputStream.use { String(it.readBytes()) }).asJsonObject["data"]
    }

    private fun account(name: String) = post("app/register/new", "email=$name%40example.com&password=secret12").let {
        post("login/new", "email=$name%40example.com&password=secret12").asJsonObject["userId"].asString
    }

    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun shareCodeIsAcceptedByAnotherAccount() {
        org.robolectric.shadows.ShadowLog.stream = System.out //DBG
        System.setSecurityManager(object : SecurityManager() { override fun checkPermission(p: java.security.Permission) {}
            override fun checkExit(status: Int) { Exception("EXIT $status").printStackTrace(System.out); throw SecurityException("exit") } }) //DBG
        val owner = account("olga")
        val guest = account("gus")
        val linkId = post("v1/link/save", "userId=$owner&deviceSn=RL0001&deviceName=Remote&branchCode=0").asJsonObject["linkId"].asInt
        LoginHelper.userId = owner
        runBlocking {
            NodeConfig.repository.insertDeviceInfo(DeviceInfo("Remote", 29, deviceSn = "RL0001", isCurrent = true,
                userId = owner, remoteId = linkId, isOwner = 1))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)
            .putExtra("type", 20001).putExtra("data_1", -1)).setup().get()
        assertTrue("remote linker is the current device", idleUntil { home.appShareVM.curDevice.value?.remoteId == linkId })

        val share = Robolectric.buildActivity(ShareRemoteDeviceActivity::class.java).setup().visible().get()
        val code = share.findViewById<TextView>(R.id.tv_code)
        assertTrue("a code from the server", idleUntil { code.text.length == 6 })

        LoginHelper.userId = guest
        val accept = Robolectric.buildActivity(AcceptShareCodeActivity::class.java).setup().visible().get()
        accept.findViewById<EditText>(R.id.pinview).setText(" ${code.text} ")
        accept.findViewById<View>(R.id.tv_accept).performClick()
        assertTrue("accepted and closed", idleUntil { accept.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(accept).resultCode)
        val shared = shadowOf(accept).resultIntent.getParcelableExtra<DeviceInfo>("data")!!
        assertEquals(linkId, shared.remoteId)
        assertEquals(guest, shared.userId)

        LoginHelper.userId = owner
        val again = Robolectric.buildActivity(ShareRemoteDeviceActivity::class.java).setup().visible().get()
        val rows = again.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("the guest is listed", idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        assertEquals("gus@example.com", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_email).text.toString())
    }
}
