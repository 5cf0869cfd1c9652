/*
 * Exercises device sharing between two accounts on one local server. The owner's linker is created
 * by form posts and set as the current device, and the share screen then shows a six-character
 * code from the server. With LoginHelper.userId switched to the guest, the test types the code
 * into the accept screen and checks the DeviceInfo handed back as the activity result. After
 * switching back, a fresh share screen lists the guest's email. Each user switch is made before
 * the screen that acts for that account is built.
 */
package com.evvelor.remotelinkerlib.activity

import com.evvelor.jalrelia.postForm
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import androidx.lifecycle.ViewModelProvider
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.remotelinkerlib.R
import com.google.gson.JsonParser
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** I2 + I7: the owner of a remote linker gets a share code; another account accepts it and the owner sees the share. */
@RunWith(AppTestRunner::class)
class ShareAndAcceptTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Koin is stopped after every test so the next one can start it afresh.
        org.koin.core.context.stopKoin()
    }

    private fun post(path: String, form: String) = JsonParser.parseString(postForm(server, path, form)).asJsonObject["data"]

    private fun account(name: String) = "email=$name%40example.com&password=secret12".let { f ->
        post("app/register/new", f); post("login/new", f).asJsonObject["userId"].asString }

    /**
     * Polls up to 200 passes of the main looper, counting a throwing check as false and sleeping
     * 25 ms after each miss.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun shareCodeIsAcceptedByAnotherAccount() {
        val owner = account("olga")
        val guest = account("gus")
        // The link id from the save reply becomes remoteId below and must come back as
        // shareFromLinkId after the accept.
        val linkId = post("v1/link/save", "userId=$owner&deviceSn=RL0001&deviceName=Remote&branchCode=0").asJsonObject["linkId"].asInt
        LoginHelper.userId = owner
        // the app's current device, as home sets it in the shared AppShareViewModel
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(DeviceInfo("Remote", 29, deviceSn = "RL0001", isCurrent = true, userId = owner, remoteId = linkId, isOwner = 1))
        assertTrue("remote linker is the current device", idleUntil { shared.curDevice.value?.remoteId == linkId })

        val share = Robolectric.buildActivity(ShareRemoteDeviceActivity::class.java).setup().visible().get()
        val code = share.findViewById<TextView>(R.id.tv_code)
        // Six characters of text are taken as the sign that the server's code has arrived.
        assertTrue("a code from the server", idleUntil { code.text.length == 6 })

        // From here on requests go out as the guest, so the accept is made by the second account.
        LoginHelper.userId = guest
        val accept = Robolectric.buildActivity(AcceptShareCodeActivity::class.java).setup().visible().get()
        accept.findViewById<EditText>(R.id.pinview).setText(code.text)
        accept.findViewById<View>(R.id.tv_accept).performClick()
        assertTrue("accepted and closed", idleUntil { accept.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(accept).resultCode)
        val got = shadowOf(accept).resultIntent.getParcelableExtra<DeviceInfo>("data")!!
        // The accepted device points back at the owner's link and is not owned by the guest, so
        // isOwner is 0.
        assertEquals(listOf(linkId, 0), listOf(got.shareFromLinkId, got.isOwner))
        assertEquals(listOf(guest, "olga@example.com"), listOf(got.userId, got.shareFromUserEmail))

        LoginHelper.userId = owner
        // A new share screen, not the first one, is built after the accept, so its list is loaded
        // with the guest already added.
        val again = Robolectric.buildActivity(ShareRemoteDeviceActivity::class.java).setup().visible().get()
        val rows = again.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("the guest is listed", idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        assertEquals("gus@example.com", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_email).text.toString())
    }
}
