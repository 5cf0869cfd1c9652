/*
 * Puts two devices for a signed-out user into the Room database, opens the device list, and taps
 * the second row to switch the current device. The Room singleton, the shared view-model store and
 * Koin outlive a test, so they are cleared both before the test and after it. The local idleUntil
 * polls the main looper, because the list fills only after pending main-thread work runs.
 */
package com.evvelor.device.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.device.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** G3: Mine → "change device" lists the user's devices, current one first; tapping another makes it current. */
@RunWith(AppTestRunner::class)
class DeviceListActivityTest {
    @org.junit.After
    fun stop() {
        kotlin.concurrent.thread { com.jalrelia.db.room.AppDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables() }.join() // a singleton that outlives the test; Room refuses the main thread
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    /**
     * Returns true as soon as done holds, idling the main looper before each check; it gives up
     * after 200 tries with 25 ms sleeps, about 5 s.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun tappingAnotherDeviceMakesItCurrent() {
        // a visitor with just these two devices (the database and the signed-in user outlive earlier tests)
        LoginHelper.userId = ""; LoginHelper.token = ""
        com.evvelor.baselib.mvvm.share.vMStores.clear()
        kotlin.concurrent.thread { com.jalrelia.db.room.AppDB.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables() }.join()
        val repository = GlobalContext.get().get<Repository>()
        runBlocking {
            repository.insertDeviceInfo(DeviceInfo("O2Ring 1234", deviceType = 4, mac = "AA:00", uploadDeviceId = "1", isCurrent = true))
            repository.insertDeviceInfo(DeviceInfo("ER1 5678", deviceType = 7, mac = "AA:01", uploadDeviceId = "2"))
        }
        val screen = Robolectric.buildActivity(DeviceListActivity::class.java).setup().visible().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcv_device)
        // Waiting for a holder at position 1 ensures the second row is laid out before it is
        // tapped.
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertEquals("O2Ring 1234", screen.viewModel.deviceList.value!![0].deviceName)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(idleUntil { screen.isFinishing && screen.appShareVM.curDevice.value?.deviceName == "ER1 5678" })
        // Queries with the blank user id set above. Exactly one device must remain current after
        // the switch, so the tap must also clear the old device's flag.
        val current = runBlocking { repository.queryDeviceInfoList("") }.filter { it.isCurrent }.map { it.deviceName }
        assertEquals(listOf("ER1 5678"), current)
    }
}
