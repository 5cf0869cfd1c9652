/*
 * Drives DeviceModelActivity, the device-model picker, under Robolectric. Each test seeds the BP
 * and Ixnedex realms or the M1 preferences, lays out the picker's RecyclerView by hand, taps a row
 * and builds the next activity from the intent that the tap recorded. Two tests follow the last
 * row, labelled M1, into SelectModelActivity, whose serial list comes from the comma-separated
 * current_m1_sn preference. The third checks that module-stored devices appear as rows and that
 * the Ixnedex row opens ExDevicesActivity. The @After step deletes the seeded devices by name,
 * blanks the three preferences and stops Koin.
 */
package com.evvelor.jalrelia.activity

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.ex.RealmDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.ixnedex.activity.ExDevicesActivity
import com.evvelor.ixnedex.activity.IxnedexApplication
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.M1HomeActivity
import com.evvelor.jalrelia.m1.SelectModelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J2: the old shell's device-model picker lists the devices that the modules stored, and a saved M1 massager; a module's
 * entry opens that module's device list, and the M1's saved serial reopens the M1 home offline under that name.
 */
@RunWith(AppTestRunner::class)
class DeviceModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Deletes only the exact names seeded in modulesDevicesAreListed, so other stored records
        // are left alone.
        BpApplication.bpRealm.executeTransaction { it.where(BeDevice::class.java).equalTo("name", "BP2 0001").findAll().deleteAllFromRealm() }
        IxnedexApplication.exRealm.executeTransaction { it.where(RealmDevice::class.java).equalTo("name", "Ixnedex EX 0042").findAll().deleteAllFromRealm() }
        // The preferences are saved as empty strings, not removed.
        listOf("current_m1_name", "current_m1_sn", "current_device_name").forEach { BasePrefUtils.savePreferences(app, it, "") }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun savedM1IsPickedByItsSerial() {
        // what an earlier M1 connection saved
        BasePrefUtils.savePreferences(app, "current_m1_name", "LEM1 0001")
        // Two serials separated by a comma; the list is expected to hold one row per serial.
        BasePrefUtils.savePreferences(app, "current_m1_sn", "2201A0001,2201A0777")

        val select = openM1Serials()
        val serials = select.findViewById<ListView>(R.id.selectListView)
        assertEquals(2, serials.adapter.count)
        // Taps position 1, the second serial, 2201A0777.
        serials.performItemClick(serials.adapter.getView(1, null, serials), 1, 1)
        assertEquals(M1HomeActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        // The expected name pairs the saved "LEM1" with "0777", the last four characters of the
        // chosen serial.
        assertEquals("LEM1 0777", BasePrefUtils.readStrPreferences(app, "current_m1_name"))
    }

    @Test
    fun m1WithNoSavedSerialListsNone() {
        // an M1 connected (its name saved) but gave no serial before it went away
        BasePrefUtils.savePreferences(app, "current_m1_name", "LEM1 0001")

        // No serial preference is set in this test, so the list is expected to be empty.
        val serials = openM1Serials().findViewById<ListView>(R.id.selectListView)
        assertEquals(0, serials.adapter.count)
    }

    /**
     * Taps the picker's last row, which must read "M1", and builds SelectModelActivity from the
     * intent that the tap started.
     */
    private fun openM1Serials(): SelectModelActivity {
        val models = Robolectric.buildActivity(DeviceModelActivity::class.java).setup().visible().get()
        val list = models.findViewById<RecyclerView>(R.id.rv_device_model_list)
        // measure(0, 0) is UNSPECIFIED in both directions; the explicit 1000x2000 layout makes the
        // RecyclerView bind holders, so findViewHolderForAdapterPosition can return rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals("M1", row.findViewById<TextView>(R.id.tv_device_model).text.toString())
        row.performClick()
        // Runs the click's posted work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(SelectModelActivity::class.java, shadowOf(models).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun modulesDevicesAreListed() {
        // what earlier connections stored, in the stores that the modules' applications opened at the start
        BpApplication.bpRealm.executeTransaction { it.copyToRealm(BeDevice("BP2 0001")) }
        IxnedexApplication.exRealm.executeTransaction { it.copyToRealm(RealmDevice().apply { name = "Ixnedex EX 0042" }) }

        val models = Robolectric.buildActivity(DeviceModelActivity::class.java).setup().visible().get()
        val list = models.findViewById<RecyclerView>(R.id.rv_device_model_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The !! fails if any position has no laid-out holder within the 2000-pixel height.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        val names = rows.map { it.findViewById<TextView>(R.id.tv_device_model).text.toString() }
        val ex = app.getString(R.string.ixnedex_ex)
        // The message shows the actual names if a module's entry is missing.
        assertTrue(names.toString(), names.containsAll(listOf("BP2", ex)))
        // The Ixnedex row is found by its label string, not by position.
        rows[names.indexOf(ex)].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The intent that the row recorded starts ExDevicesActivity, whose device list adapter is
        // read directly.
        val devices = Robolectric.buildActivity(ExDevicesActivity::class.java, shadowOf(models).nextStartedActivity).setup().get()
            .findViewById<ListView>(com.evvelor.ixnedex.R.id.ex_device_list).adapter
        // Items are cast to RealmDevice, the type that exRealm stored.
        assertTrue((0 until devices.count).any { (devices.getItem(it) as RealmDevice).name == "Ixnedex EX 0042" })
    }
}
