/*
 * Connects an EX device with one recorded ECG, waits until that ECG is downloaded into Realm, and
 * opens its detail from the history list as a user would. The tests vary the device: the default
 * record, one lasting 61 seconds, and one whose diagnosis byte is set. openDetail does the shared
 * connect, list and tap steps, and reset removes the stored records and connection state after
 * each test.
 */
package com.evvelor.ixnedex.activity

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.ixnedex.IxnedexHome
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.objects.Constant
import com.evvelor.ixnedex.widget.ExReportWave
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import device.IxnedexDevice
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner
import java.io.File

/** K22: a connected EX's clock is set and its ECG downloaded; the history row opens the record's detail with its heart rate, length and wave. */
@RunWith(AppTestRunner::class)
class ExEcgDetailTest {
    @After
    fun stop() = IxnedexHome.reset()

    @Test
    fun downloadedEcgOpensItsDetail() {
        // The test expects this record, given no length, to show as "30s".
        val ex = IxnedexDevice(name = "Ixnedex 0042", address = "C0:00:00:00:00:09", ecgs = mapOf("20240102030405" to 0), hr = 72)
        val detail = openDetail(ex)
        assertEquals("72", detail.findViewById<TextView>(R.id.ex_ecg_detail_hr).text.toString())
        assertEquals("30s", detail.findViewById<TextView>(R.id.ex_ecg_detail_duration).text.toString())
        val container = detail.findViewById<android.view.ViewGroup>(R.id.ex_detail_ecg_container)
        assertTrue("the wave is drawn", (0 until container.childCount).any { container.getChildAt(it) is ExReportWave })
        val stored = IxnedexHome.realm.where(RealmEcgDetail::class.java).equalTo("fileName", "20240102030405").findFirst()!!
        val file = ex.files["20240102030405"]!!
        // The stored wave must equal the device's file from byte 104 (44 + 60) to its end.
        assertArrayEquals("the wave read is the device's", file.copyOfRange(44 + 60, file.size), stored.wavedate)
    }

    @Test
    fun reportOfARecordingOverAMinuteIsWritten() {
        // 61 seconds shows as "1m1s": one full minute and the one second left over.
        val ex = IxnedexDevice(name = "Ixnedex 0042", address = "C0:00:00:00:00:09", ecgs = mapOf("20240102030405" to 0), hr = 72, seconds = 61)
        val detail = openDetail(ex)
        assertEquals("1m1s", detail.findViewById<TextView>(R.id.ex_ecg_detail_duration).text.toString())
        detail.findViewById<View>(R.id.ex_action_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The report's name is the EX label, the record's file name, an underscore and the report
        // title, ending in .pdf. A length above zero shows the file exists and has content.
        val report = File(Constant.dir, detail.getString(R.string.ixnedex_ex) + "20240102030405_" + detail.getString(R.string.ex_report_title) + ".pdf")
        assertTrue("the report is written", report.length() > 0)
    }

    @Test
    fun fastHeartRateRecordSaysFastHeartRate() {
        val ex = IxnedexDevice(name = "Ixnedex 0042", address = "C0:00:00:00:00:09", ecgs = mapOf("20240102030405" to 0), hr = 72)
        ex.files["20240102030405"]!![16] = 1 // the device's diagnosis of this record: fast heart rate (bit 0x1) only
        val detail = openDetail(ex)
        assertEquals(detail.getString(R.string.ex_ecg_fast_hr), detail.findViewById<TextView>(R.id.ex_ecg_detail_result).text.toString())
    }

    /** Connects [ex] and opens its one downloaded ECG from the history row, as the user does. */
    private fun openDetail(ex: IxnedexDevice): ExEcgDetailActivity {
        val home = IxnedexHome.connect(ex, ecgs = 1)
        // Looks for a received packet whose second byte is 0x16 and whose text contains SetTIME.
        // It runs after connect returns, so it checks once and does not wait.
        assertTrue("the device's clock was set", ex.received.any { it[1] == 0x16.toByte() && String(it).contains("SetTIME") })

        lateinit var list: ListView
        assertTrue("the record is listed", idleUntil { home.findViewById<ListView>(R.id.ex_ecg_list)?.also { list = it }?.adapter?.count == 1 })
        // getView builds a fresh row from the adapter instead of reading the ListView's children,
        // so the row is usable even if the list has not been laid out.
        val row = list.adapter.getView(0, null, list)
        assertEquals("72", row.findViewById<TextView>(R.id.ex_ecg_item_hr).text.toString())
        // ClickUtils drops a tap within 600 ms of the last one (an earlier test's too): tapped until it opens
        lateinit var opened: android.content.Intent
        assertTrue("the detail is opened", idleUntil {
            row.findViewById<View>(R.id.ex_list_ecg_item).performClick()
            shadowOf(home).nextStartedActivity?.also { opened = it } != null
        })
        assertEquals(ExEcgDetailActivity::class.java.name, opened.component?.className)

        // Builds the detail from the captured intent, so it opens the record that the tapped row
        // sent.
        return Robolectric.buildActivity(ExEcgDetailActivity::class.java, opened).setup().visible().get()
    }
}
