/*
 * Seeds the OxySmart Realm with one device and one record linked to it, then clicks that device's
 * row on the data-source screen and captures the intent that the click starts. It builds the home
 * activity from that intent and switches to the history tab. Each step waits with idleUntil, which
 * keeps running the main looper until the condition holds, because the lists bind their rows only
 * after layout. The @After method deletes the seeded rows by the same id and name, so a rerun
 * starts without them.
 */
package com.evvelor.lib.oxysmart.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.objs.realm.OxySmartData
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K19: a saved OxySmart chosen on its data-source screen opens the module's home; its history tab lists that device's finished records. */
@RunWith(AppTestRunner::class)
class OxysmHomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Both deletions share one transaction and match by the exact id 79 and name that the test
        // seeds.
        OxySmartApplication.oxySmartRealm.executeTransaction {
            it.where(OxySmartData::class.java).equalTo("id", 79L).findAll().deleteAllFromRealm()
            it.where(OxySmartDevice::class.java).equalTo("name", "OxySmart 0079").findAll().deleteAllFromRealm()
        }
    }

    @Test
    fun chosenDeviceOpensHomeWithItsHistory() {
        OxySmartApplication.oxySmartRealm.executeTransaction {
            // The record below links to the managed device that this call returns.
            val device = it.copyToRealmOrUpdate(OxySmartDevice().apply { name = "OxySmart 0079" })
            // The two SpO2 bytes average to (95 + 97) / 2 = 96, which is the value the history row
            // is expected to show.
            it.copyToRealmOrUpdate(OxySmartData().apply { id = 79L; this.device = device; spo2Array = byteArrayOf(95, 97); status = 2 })
        }
        val source = Robolectric.buildActivity(OxysmDataSourceActivity::class.java).setup().visible().get()
        val list = source.findViewById<RecyclerView>(R.id.rv_device_list)
        assertTrue("device listed", idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        // The click goes to the inner rl_oxy_device_item view, not to the row's root view.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_oxy_device_item).performClick()
        var next: Intent? = null
        // nextStartedActivity is consumed when it is read, so the loop keeps the first non-null
        // intent in next for the check below.
        assertTrue("home started", idleUntil { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)

        // Building HomeActivity from the captured intent gives it whatever extras the data-source
        // screen put there.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().visible().get()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_history
        assertTrue("record listed", idleUntil {
            home.findViewById<RecyclerView>(R.id.oxys_history_rv).findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<TextView>(R.id.oxys_item_avg_spo2_value)?.text == "96"
        })
    }
}
