/*
 * Robolectric test of the AI-ECG page. It signs in user 3101 and stores four ECG records with
 * hand-built file headers through BpwApp.withDevice. It then opens the app on the ECG tab and
 * checks the texts of the listed rows, taps one row and checks the extras of the activity it
 * starts. BpwApp.reset in stop() clears the shared app state between tests.
 */
package com.evvelor.bpw.fragment

import com.evvelor.bpw.BpwApp
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.R
import com.evvelor.bpw.activity.BpwAiEcgDetailActivity
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K5: the BP2 Wi-Fi app's AI-ECG page lists the signed-in user's records of the current device, newest first, with
 *  duration and verdict read from each record's file; a tapped row opens its AI detail. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwEcgAiTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = BpwApp.reset()

    /** The file as the device stores it: time (s) at 2, duration (s) at 10, diagnosis word at 16 (low byte first), hr at 20; then the wave. */
    private fun record(id: Long, t: Int, seconds: Int, diagnosis: Int, user: String = "3101", sn: String = "2301W0001") = BpwEcgResult().apply {
        // The file name splices in the id, so id 1 gives "20231111221320", which the detail intent
        // carries as a long.
        this.id = id; userId = user; deviceSn = sn; deviceName = "BP2W 0001"; fileName = "2023111${id}221320"
        // Time, duration and diagnosis are each written as 4 little-endian bytes at offsets 2, 10
        // and 16. For example, 75 seconds sets byte 10 to 75 and the next three bytes to 0, then
        // adds 75 * 250 * 2 = 37500 wave bytes.
        fileContent = ByteArray(48).also { h ->
            h[0] = 1; h[1] = 2
            (0..3).forEach { h[2 + it] = (t shr (8 * it)).toByte(); h[10 + it] = (seconds shr (8 * it)).toByte(); h[16 + it] = (diagnosis shr (8 * it)).toByte() }
            h[20] = 72
        } + ByteArray(seconds * 250 * 2)
    }

    @Test
    fun aiEcgPageListsRecordsAndOpensOne() {
        BaseUtils.saveLoginInInfo("t-3101", "3101", "Ann", "ann@example.com")
        BpwApp.withDevice {
            // Only records 1 and 2 belong to user 3101 and device 2301W0001, so records 3 and 4
            // must be filtered out.
            it.copyToRealm(record(1, 1_700_000_000, 30, 0x01)) // fast heart rate
            it.copyToRealm(record(2, 1_700_040_000, 75, 0).apply { isAnalysis = 2; aiDiagnosis = "Irregular rhythm" })
            it.copyToRealm(record(3, 1_700_043_000, 30, 0, user = "3102")) // another account's
            it.copyToRealm(record(4, 1_700_044_000, 30, 0, sn = "2301W0002")) // another device's
        }
        val main = BpwApp.open(R.id.navigation_ecg)
        val page = main.supportFragmentManager.fragments.filterIsInstance<BpwEcgAiFragment>().single()
        val list = page.rvEcgList
        // The test waits for the adapter count and for both rows to be laid out, because the view
        // holders are read next.
        assertTrue(idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 })
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun texts(id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }
        // Record 2 has the later time, so it comes first. Its 75 seconds show as 1m15s.
        assertEquals(listOf("1m15s", "30s"), texts(R.id.item_ecg_duration))
        // A record with isAnalysis 2 shows its aiDiagnosis after the results label. Record 1 shows
        // the verdict read from its diagnosis word, 0x01.
        assertEquals(listOf(app.getString(R.string.ai_analysis_results) + "Irregular rhythm", app.getString(R.string.ai_ecg_fast_hr)), texts(R.id.item_ecg_diag_state))
        assertEquals(listOf(app.getString(R.string.ai_view_report), app.getString(R.string.ai_analysis)), texts(R.id.item_analysis))

        // This drains the activities that were already started, so the next one read is the one
        // started by the tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        rows[1].findViewById<View>(R.id.item_linear_start).performClick()
        var open: Intent? = null
        assertTrue(idleUntil { open = shadowOf(app).nextStartedActivity; open != null })
        assertEquals(BpwAiEcgDetailActivity::class.java.name, open!!.component!!.className)
        // rows[1] is record 1, and its file name is passed as a number.
        assertEquals(20231111221320L, open!!.getLongExtra("ai_device_date", 0))
        assertEquals("2301W0001", open!!.getStringExtra("ai_device_sn"))
    }
}
