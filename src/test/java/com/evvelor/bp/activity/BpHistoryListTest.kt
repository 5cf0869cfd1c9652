/*
 * Checks that BpMainActivity lists only the chosen device's records, newest first. It also checks
 * that tapping a row starts BeBpDetailActivity with that record's file name and marks the record
 * read. Of the three seeded records, one belongs to another device, so a count of two proves the
 * filtering; the two times differ so the row order proves the sort. The teardown empties records
 * and devices and resets GlobalData and Koin.
 */
package com.evvelor.bp.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.bp.R
import com.evvelor.bp.data.GlobalData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K1: the BP2 app's BP page lists the stored records of the current device, newest first; a tapped row opens its detail. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpHistoryListTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: org.robolectric.android.controller.ActivityController<BpMainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        BpApplication.bpRealm.executeTransaction { it.where(BeBpResult::class.java).findAll().deleteAllFromRealm(); it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null; GlobalData.device = null
        org.koin.core.context.stopKoin()
    }

    /**
     * Builds an unmanaged record with pr fixed at 70; dev defaults to the device the test selects.
     */
    private fun record(file: String, t: Long, s: Int, d: Int, dev: String = "BP2 0001") =
        BeBpResult().apply { deviceName = dev; fileName = file; time = t; sys = s; dia = d; pr = 70 }

    @Test
    fun bpPageListsRecordsAndOpensOne() {
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeDevice("BP2 0001"))
            it.copyToRealm(record("20231114221320", 1_700_000_000L, 121, 79))
            it.copyToRealm(record("20231115093000", 1_700_040_000L, 133, 86))
            // Newest of the three, but on "BP2 0002", so it must be left out of the list.
            it.copyToRealm(record("20231115100000", 1_700_043_000L, 150, 95, dev = "BP2 0002"))
        }
        GlobalData.deviceName = "BP2 0001" // the device chosen in the scan or data-source list

        val main = Robolectric.buildActivity(BpMainActivity::class.java).also { controller = it }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.be_bp_list)
        // 2 means just the two "BP2 0001" records.
        assertEquals(2, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition gives null for rows not laid out, which the class's
        // tall h1000dp screen avoids.
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // 1_700_040_000 is later than 1_700_000_000, so 133 comes before 121.
        assertEquals(listOf("133", "121"), rows.map { it.findViewById<TextView>(R.id.be_bp_sys).text.toString() })

        // rows[1] is the older record, "20231114221320".
        rows[1].findViewById<android.view.View>(R.id.be_bp_list_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(BeBpDetailActivity::class.java.name, open.component!!.className)
        assertEquals("20231114221320", open.getStringExtra("bpDetailKey"))
        // isRead is set after the click returns. Up to 100 tries, each idling the main looper and
        // sleeping 20 ms on a miss, so about 2 s at most; any stops at the first true.
        assertTrue((1..100).any { shadowOf(Looper.getMainLooper()).idle(); BpApplication.bpRealm.where(BeBpResult::class.java)
            .equalTo("fileName", "20231114221320").findFirst()!!.isRead.also { if (!it) Thread.sleep(20) } })
    }
}
