package com.evvelor.checkpod

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.ex.CkPodAppRecord
import com.evvelor.checkpod.activity.AppRecordActivity
import com.evvelor.ixnedex.R
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.BleDeviceStandIn.Companion.le16
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/**
 * K8: while the Pod is linked the app records its readings; opening History's device records ends that record and
 * downloads the Pod's own; the app records list then shows the record, which opens with its values.
 */
@RunWith(AppTestRunner::class)
class CkPodAppRecordsTest {
    @After
    fun stop() = CkPodHome.reset()

    /** A finger put down on the row and lifted (its swipe layout takes taps from touches). */
    private fun tap(v: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        val event = MotionEvent.obtain(0, 10L * it, it, v.width / 2f, v.height / 2f, 0)
        v.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun theLinkedReadingsMakeAnAppRecord() {
        // one stored spot check: 2024-03-04 09:30:00, lead 1, SpO2 96, PR 70, PI 2.5, 36.8 °C, 4 reserved bytes
        val spot = le16(2024) + byteArrayOf(3, 4, 9, 30, 0, 1, 96, 70, 25) + le16(368) + ByteArray(4)
        val record = openAppRecord(CheckmeDevice("Checkme Pod 0001", spo2 = 95, pr = 81, temp = 3660, files = mapOf("oxi_T.dat" to spot)),
            device = listOf("96%", "70"), app = listOf("95%", "81"))
        assertEquals(listOf("95%", "81", "36.6 ℃"), listOf(R.id.tv_avg_spo2_val, R.id.tv_avg_pr_val, R.id.tv_avg_temp_value)
            .map { record.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aRecordBelow90PercentCountsItsSecondsBelow() {
        val spot = le16(2024) + byteArrayOf(3, 4, 9, 30, 0, 1, 88, 70, 25) + le16(368) + ByteArray(4)
        val record = openAppRecord(CheckmeDevice("Checkme Pod 0001", spo2 = 85, pr = 81, temp = 3660, files = mapOf("oxi_T.dat" to spot)),
            device = listOf("88%", "70"), app = listOf("85%", "81"))
        // every reading was 85 %: the time below 90 % is the whole record
        assertEquals(record.findViewById<TextView>(R.id.tv_sleepTime_val).text.toString(),
            record.findViewById<TextView>(R.id.tv_duration_val).text.toString())
    }

    /** Links [pod], lets the app record its readings, opens History's device records (which ends that record), then the app record. */
    private fun openAppRecord(pod: CheckmeDevice, device: List<String>, app: List<String>): AppRecordActivity {
        val home = CkPodHome.open(pod)
        assertTrue("recording", idleUntil { CkPodAppRecord.currentSecond >= 3 })

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_history
        idleUntil { true }
        home.findViewById<View>(R.id.tv_btn_device_records).performClick()
        val devRecords = home.findViewById<RecyclerView>(R.id.ckpod_device_history_rv)
        fun row(list: RecyclerView, vararg ids: Int) = list.getChildAt(0)?.let { r -> ids.map { r.findViewById<TextView>(it).text.toString().trim() } }
        assertTrue(idleUntil { row(devRecords, R.id.tv_dev_record_spo2, R.id.tv_dev_record_pr) == device })

        home.findViewById<View>(R.id.tv_btn_app_records).performClick()
        val appRecords = home.findViewById<RecyclerView>(R.id.ckpod_app_history_rv)
        assertTrue(idleUntil { appRecords.childCount == 1 && row(appRecords, R.id.tv_app_record_spo2, R.id.tv_app_record_pr) == app })
        tap(appRecords.getChildAt(0))
        var opened: android.content.Intent? = null
        assertTrue(idleUntil { shadowOf(home).nextStartedActivity?.also { opened = it } != null })
        assertEquals(AppRecordActivity::class.java.name, opened!!.component!!.className)
        return Robolectric.buildActivity(AppRecordActivity::class.java, opened).setup().visible().get()
    }
}
