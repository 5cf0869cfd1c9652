package com.evvelor.ixnedex

import android.bluetooth.BluetoothManager
import android.content.Intent
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.obj.Bluetooth
import com.evvelor.baselib.realm.dto.ex.RealmDevice
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.ixnedex.activity.IxnedexActivity
import com.evvelor.ixnedex.objects.Constant
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.lib.jalrelia.OldO2App
import device.IxnedexDevice
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The Ixnedex EX module's home, opened with an EX stand-in on the air as the old shell's scan opens a found EX. */
object IxnedexHome {
    private val app get() = RuntimeEnvironment.getApplication()
    val realm get() = BaseApplication.PUB_EX_REALM

    /** IxnedexActivity with the found device as "linkIxnedexIntent" (IxnedexScanFragment.open); returns once the device's ECGs are downloaded. */
    fun connect(ex: IxnedexDevice, ecgs: Int): IxnedexActivity {
        val home = open(ex)
        assertTrue("the device's list and ECGs are read", HomeWithDevice.idleUntil {
            ex.received.count { it[1] == 0x05.toByte() } == 1 + ecgs && // read ends: the list, then each ECG
                realm.where(RealmEcgItem::class.java).equalTo("deviceName", ex.name).equalTo("isDownloaded", true).findAll().size == ecgs })
        return home
    }

    /** The same, returning as soon as the screen is up. */
    fun open(ex: IxnedexDevice): IxnedexActivity {
        OldO2App.onAir(ex)
        val device = app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(ex.address)
        val found = Bluetooth(Bluetooth.getDeviceModel(ex.name), ex.name, device, -50) // as the shell's scan callback builds it
        val intent = Intent(app, IxnedexActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("linkIxnedexIntent", found)
        return Robolectric.buildActivity(IxnedexActivity::class.java, intent).setup().visible().get()
    }

    fun reset() {
        realm.executeTransaction { r ->
            r.where(RealmEcgItem::class.java).beginsWith("deviceName", "Ixnedex").findAll().deleteAllFromRealm()
            r.where(RealmEcgDetail::class.java).beginsWith("deviceName", "Ixnedex").findAll().deleteAllFromRealm()
            r.where(RealmDevice::class.java).beginsWith("name", "Ixnedex").findAll().deleteAllFromRealm()
        }
        HomeWithDevice.reset()
        Constant.btConnectFlag = false; Constant.binder = null; IxnedexActivity.mDevice = null
    }
}
