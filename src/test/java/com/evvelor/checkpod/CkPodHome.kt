package com.evvelor.checkpod

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.baselib.realm.dto.ex.CkPodDeviceRecord
import com.evvelor.checkpod.activity.HomeActivity
import com.evvelor.checkpod.data.CkPodData
import com.evvelor.checkpod.data.GlobalData
import com.evvelor.ixnedex.objects.Constant
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.fragment.CkPodScanFragment
import com.evvelor.jalrelia.obj.BluetoothController
import device.CheckmeDevice
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Checkme Pod module's home opened as the old shell opens it: its Checkme Pod page lists the Pod its scan heard; a tap opens the home. */
object CkPodHome {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the home with [pod] on the air and waits until it is linked and polled (the module's BLE service bound). */
    fun open(pod: CheckmeDevice): HomeActivity {
        HomeWithDevice.onAir(pod)
        // the shell's scan (MainActivity.leScanCallback) keeps what it hears in BluetoothController
        val adapter = app.getSystemService(android.bluetooth.BluetoothManager::class.java).adapter
        BluetoothController.addDevice(Bluetooth(Bluetooth.getDeviceModel(pod.name), pod.name, adapter.getRemoteDevice(pod.address), -50))
        val shell = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        shell.supportFragmentManager.beginTransaction().add(android.R.id.content, CkPodScanFragment()).commitNow()
        val list = shell.findViewById<RecyclerView>(com.evvelor.jalrelia.R.id.add_device_gridview)
        assertTrue(idleUntil { list.childCount == 1 })
        list.getChildAt(0).performClick()
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, opened).setup().visible().get()
        assertTrue("linked and polled", idleUntil { Constant.btConnectFlag && pod.received.any { it[1] == 0x20.toByte() } })
        return home
    }

    fun texts(v: View) = HomeWithDevice.texts(v)

    /** The home's settings tab: taps [row] and opens the [screen] it starts. */
    fun <T : android.app.Activity> fromSettings(home: HomeActivity, row: Int, screen: Class<T>): T {
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.evvelor.ixnedex.R.id.nav_view).selectedItemId = com.evvelor.ixnedex.R.id.navigation_settings
        idleUntil { true }
        home.findViewById<View>(row).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(screen.name, opened.component!!.className)
        return Robolectric.buildActivity(screen, opened).setup().visible().get()
    }

    /** The module's state is static: the next test starts as a new process would. */
    fun reset() {
        testenv.EndScreens.run()
        EventBus.getDefault().removeAllStickyEvents()
        BaseApplication.PUB_EX_REALM.executeTransaction {
            it.where(CkPodAppRecord::class.java).findAll().deleteAllFromRealm()
            it.where(CkPodDeviceRecord::class.java).findAll().deleteAllFromRealm()
        }
        CkPodAppRecord.recordingState = 0; CkPodAppRecord.recordingId = ""; CkPodAppRecord.currentSecond = 0
        CkPodData.spo2Value = 0; CkPodData.prValue = 0; CkPodData.tempValue = 0
        Constant.btConnectFlag = false; GlobalData.isConnecting = false; GlobalData.isNeedUpdateRT = false
        BluetoothController.clear()
        org.koin.core.context.stopKoin()
    }
}
