/*
 * Drives the unpair flow end to end against a local HTTP server. The test creates an account and a
 * linker through form posts and makes that linker the app's current device in the shared view
 * model. It then opens the linker page with the server's link id and clicks through delete and the
 * unpair dialog. Two effects are checked: the page starts the scan action, and the server's list
 * of the owner's own linkers is empty. Server, login state, the view model store registry and Koin
 * all live for the whole process, so teardown resets each of them.
 */
package com.evvelor.remotelinkerlib.activity

import com.evvelor.jalrelia.postForm
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.*
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.remotelinkerlib.R
import com.google.gson.JsonParser
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalServer

/** I6: on the module's own linker page the owner unpairs the linker from its settings tab: the server drops it and the app goes back to the scan. */
@RunWith(AppTestRunner::class)
class LinkerSetupTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    private val app = org.robolectric.RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Clearing the user id and the store registry keeps this test's owner and current device
        // away from the next test run in the same process.
        LoginHelper.userId = ""; vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    /**
     * Returns only the "data" member of the server's JSON reply, and callers read their ids
     * straight out of it.
     */
    private fun post(path: String, form: String) = JsonParser.parseString(postForm(server, path, form)).asJsonObject["data"]

    /**
     * Polls up to 200 times. Each pass runs the main looper's queued work, then evaluates the
     * check with any exception counted as false, and sleeps 25 ms after a miss. A check that never
     * holds therefore gives false after about five seconds of sleep.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun ownerUnpairsTheLinker() {
        val form = "email=olga%40example.com&password=secret12"
        post("app/register/new", form)
        // Registration and login use the same form, so the login reply carries the id of the
        // account just created.
        val owner = post("login/new", form).asJsonObject["userId"].asString
        val linkId = post("v1/link/save", "userId=$owner&deviceSn=RL0061&deviceName=Remote&branchCode=0").asJsonObject["linkId"].asInt
        LoginHelper.userId = owner
        // The store is registered under "AppShareViewModel" before any screen is built, so the
        // page is created after the current device is already set.
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(DeviceInfo("O2Ring 0061", 2, deviceSn = "RL0061", isCurrent = true, userId = owner))
        assertTrue(idleUntil { shared.curDevice.value != null })

        // as the wizard's last step opens it for the new linker
        val page = Robolectric.buildActivity(RemoteLinkerSettingActivity::class.java, Intent(app, RemoteLinkerSettingActivity::class.java).putExtra("linkId", linkId))
            .setup().visible().get()
        page.findViewById<ViewPager>(R.id.view_pager).currentItem = 1 // the linker's settings tab
        page.findViewById<View>(R.id.rl_delete_this_linker).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_unpair_now).performClick()

        // The scan screen is not launched; only the action of the next intent the page started is
        // compared.
        assertTrue("back to the scan", idleUntil { shadowOf(page).nextStartedActivity?.action == "com.evvelor.jalrelia.action.ACTION_INTENT_SCAN_DEVICE" })
        assertEquals(0, post("v1/link/list/by/user", "userId=$owner").asJsonObject["my"].asJsonArray.size())
    }
}
