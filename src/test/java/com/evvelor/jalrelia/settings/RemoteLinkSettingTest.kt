package com.evvelor.jalrelia.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.jalrelia.R
import com.evvelor.remotelinkerlib.activity.WifiListSelectActivity
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** I1: the settings of a remote linker shared with me name who shared it, keep the owner's rows hidden, and lead to the linker's Wi-Fi reset. */
@RunWith(AppTestRunner::class)
class RemoteLinkSettingTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun sharedLinkerSettings() {
        // the app's current device, as home sets it in the shared AppShareViewModel: a linker olga shared with me
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(DeviceInfo("Remote", 29, deviceSn = "RL0051", isCurrent = true, userId = "1001", remoteId = 51,
            isOwner = 0, shareFromUserName = "olga"))
        assertTrue(idleUntil { shared.curDevice.value?.remoteId == 51 })

        // as ANU.enterDeviceSettingActivity opens it for a remote device
        val settings = Robolectric.buildActivity(RemoteLinkSettingActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown(id: Int) = settings.findViewById<View>(id).isShown
        assertEquals("olga", settings.findViewById<TextView>(R.id.tv_shared_by_name).text.toString())
        assertEquals(listOf(true, false, false), listOf(R.id.ll_shared_by_container, R.id.ll_main_user_container, R.id.rl_download_records).map(::shown))

        settings.findViewById<View>(R.id.rl_reset_linker_wifi).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(WifiListSelectActivity::class.java.name, next.component!!.className)
        assertTrue("as a reset", next.getBooleanExtra("data", false))
    }
}
