/*
 * Seeds the Ex realm with five ECG records and opens HistoryFragment in a bare FragmentActivity
 * for the device "Ixnedex 0042". It reads the rows straight from the list's adapter, taps a row's
 * delete control, confirms the dialog, then reads the record back from the realm. After each test
 * the seeded records are removed by device-name prefix and Koin is stopped.
 */
package com.evvelor.ixnedex.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.objects.Constant
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** K22: the Ixnedex history tab lists only the current device's downloaded, undeleted ECG records; a record deleted from the list is marked deleted. */
@RunWith(AppTestRunner::class)
class ExHistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads whatever BaseApplication.PUB_EX_REALM holds at that moment.
     */
    private val realm get() = BaseApplication.PUB_EX_REALM

    @After
    fun stop() {
        // The "Ixnedex" prefix covers both seeded devices, 0042 and 0099.
        realm.executeTransaction { it.where(RealmEcgItem::class.java).beginsWith("deviceName", "Ixnedex").findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Flattens a view tree depth-first, each parent before its children; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun listsTheDevicesRecordsAndDeletes() {
        realm.executeTransaction { r ->
            fun ecg(device: String, at: Long, hr: Int, downloaded: Boolean = true, deleted: Boolean = false) =
                r.copyToRealm(RealmEcgItem().apply { deviceName = device; date = at; this.hr = hr; duration = 30; isDownloaded = downloaded; isDeleted = deleted })
            // Of the 0042 records, only these two are both downloaded and undeleted, so they are
            // the rows the list should show.
            ecg("Ixnedex 0042", 1_710_000_000_000, 72); ecg("Ixnedex 0042", 1_710_100_000_000, 81)
            // Both left out of the list: one is marked deleted and the other was never downloaded.
            ecg("Ixnedex 0042", 1_710_200_000_000, 90, deleted = true); ecg("Ixnedex 0042", 1_710_300_000_000, 95, downloaded = false)
            // Same name prefix but another device, so it must not appear.
            ecg("Ixnedex 0099", 1_710_400_000_000, 64)
        }
        // offline, the module's home takes the current device from its preference and shows the history tab
        Constant.deviceName = "Ixnedex 0042"
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // commitNow adds the fragment synchronously, before the looper is idled.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HistoryFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the tree holds no list with this id or more than one.
        val list = all(home.window.decorView).filterIsInstance<ListView>().single { it.id == R.id.ex_ecg_list }
        // getView with a null convertView builds every row afresh, so no layout pass is needed.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        // Newest first: 81's date 1_710_100_000_000 is later than 72's 1_710_000_000_000.
        assertEquals(listOf("81", "72"), rows.map { it.findViewById<TextView>(R.id.ex_ecg_item_hr).text.toString() })

        // rows[1] is the hr 72 record.
        rows[1].findViewById<View>(R.id.ex_ecg_list_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // android.R.id.button1 is the dialog's positive button.
        all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.id == android.R.id.button1 }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // hr 72 is unique among the seeded records, so findFirst returns the deleted one.
        assertTrue(realm.where(RealmEcgItem::class.java).equalTo("hr", 72).findFirst()!!.isDeleted)
    }
}
