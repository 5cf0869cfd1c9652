/*
 * Checks that exporting from the BP main screen's share dialog in CSV format writes a file holding
 * only the chosen device's recent record and shares it. The test seeds the realm with a device and
 * two records, opens BpMainActivity, and clicks the share icon. It then picks CSV, confirms, and
 * reads both the shared intent and the file it names. The teardown empties records and devices and
 * resets GlobalData and Koin, so the next test starts from nothing.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.bp.R
import com.evvelor.bp.data.BpConstant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** K1: the BP page's share dialog with CSV chosen writes the last 7 days' records of the device to a CSV file and shares it. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpCsvExportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so the teardown can pause, stop and destroy the activity; it stays null if the test
     * failed before building it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<BpMainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        // Records and devices stay in the shared realm between tests, so both tables are emptied
        // in one transaction.
        BpApplication.bpRealm.executeTransaction { it.where(BeBpResult::class.java).findAll().deleteAllFromRealm(); it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null; GlobalData.device = null
        // Clears the global Koin context, which would otherwise still be set when the next test
        // starts.
        org.koin.core.context.stopKoin()
    }

    @Test
    fun csvHoldsTheWeeksRecords() {
        // One hour before now, in seconds, so this record falls inside the 7-day range the class
        // comment names.
        val t = System.currentTimeMillis() / 1000 - 3600
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeDevice("BP2 0001"))
            // time is in seconds while Date takes milliseconds, hence the * 1000.
            it.copyToRealm(BeBpResult().apply { deviceName = "BP2 0001"; fileName = "a"; time = t; date = Date(t * 1000); sys = 131; dia = 84; pr = 66; mean = 99; note = "after walk" })
            // 40 days back (t - 3,456,000 s), well outside 7 days, so this row must not reach the
            // CSV.
            it.copyToRealm(BeBpResult().apply { deviceName = "BP2 0001"; fileName = "b"; time = t - 40 * 86400; date = Date((t - 40 * 86400) * 1000); sys = 150; dia = 95; pr = 70 })
        }
        GlobalData.deviceName = "BP2 0001"
        val main = Robolectric.buildActivity(BpMainActivity::class.java).also { controller = it }.setup().visible().get()
        // Runs the main-thread work posted during setup so the page has loaded before any click.
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.iv_share_pdf).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("BpShareDialog") as DialogHelper<*>
        dialog.getView(R.id.tv_format_csv).performClick()
        dialog.getView(R.id.dialog_tv_btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The started activity is a chooser; the actual share intent sits in its EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val name = share.getStringExtra(Intent.EXTRA_SUBJECT)!!
        // The subject carries the file name, and it must equal the last segment of the shared URI.
        assertEquals(name, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val lines = File(BpConstant.pic_dir, name).readLines()
        // Two lines: a header and the one recent record.
        assertEquals(2, lines.size)
        // drop(2) skips the first two columns. The rest are sys, dia, pr, mean, pulse pressure
        // (131 - 84 = 47) and the note.
        assertEquals(listOf("131", "84", "66", "99", "47", "after walk"), lines[1].split(",").drop(2))
    }
}
