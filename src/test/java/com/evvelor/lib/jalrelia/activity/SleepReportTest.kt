/*
 * Opens a stored O2 night's report screen the way the home's record list does and reads its
 * labelled text. openNight() saves a ring and its night, sets the global device and current item,
 * and then builds the screen. It returns each TextView's resource name mapped to its text. stop()
 * destroys every screen built and clears the tables and globals, so the next test starts empty.
 */
package com.evvelor.lib.jalrelia.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.evvelor.lib.jalrelia.mesurement.SleepData
import com.evvelor.lib.jalrelia.globalval.SleepDataGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.xutils.x

/** K14: a stored O2 sleep record opened from the O2 home's list shows its report: averages, drops per hour, score, duration. */
@RunWith(AppTestRunner::class)
class SleepReportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are kept so that stop() can destroy every screen built, including one whose setup
     * failed.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        opened.forEach { runCatching { it.destroy() } }
        x.getDb(O2Constant.dc).run { delete(SleepData::class.java); delete(O2Device::class.java) }
        O2Constant.sO2Device = null
        org.koin.core.context.stopKoin()
    }

    /**
     * Walks the view tree depth first, each parent before its children; a plain View returns just
     * itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** A night on the ring: header (2024-03-12 22:30, 7200 s, average 95 %, lowest 88 %, four 4 % drops, score 85) and 5-byte samples. */
    private fun night(): ByteArray {
        val header = ByteArray(40).also { h ->
            listOf(2, 0, 0xE8, 0x07, 3, 12, 22, 30, 0).forEachIndexed { i, b -> h[i] = b.toByte() }
            h[13] = 0x20; h[14] = 0x1C; h[15] = 0x20; h[16] = 0x1C
            h[17] = 95; h[18] = 88; h[20] = 4; h[25] = 85
        }
        // 900 samples of 5 bytes each; every 100th sample, 9 in all, holds 88 and the rest hold
        // 96.
        return header + (0 until 900).flatMap { listOf(if (it % 100 == 0) 88 else 96, 60, 0, 0, 0) }.map { it.toByte() }
    }

    /** The O2 module started with [deviceName]'s ring and its stored night; opens [screen] as the O2 home's record list opens a tapped record. */
    private fun <T : android.app.Activity> openNight(deviceName: String, screen: Class<T>): Map<String, String> {
        // Pending main-thread work is cleared before the database is touched.
        shadowOf(Looper.getMainLooper()).idle()
        val db = x.getDb(O2Constant.dc)
        db.saveOrUpdate(O2Device.decodeO2Device("{\"Region\":\"CE\",\"Model\":\"1652\",\"HardwareVer\":\"AA\",\"SoftwareVer\":\"1.4.0\",\"BootloaderVer\":\"0.1.0\",\"CurPedtar\":\"0\",\"SN\":\"2101001234\",\"CurTIME\":\"\",\"CurBAT\":\"80%\",\"CurBatState\":\"0\",\"CurOxiThr\":\"90\",\"CurMotor\":\"50\",\"CurMode\":\"0\",\"FileList\":\"20240312223000,\"}", deviceName))
        db.save(SleepData("2101001234", "20240312223000", night(), false))

        // the home keeps the device and the item in globals
        O2Constant.sO2Device = db.findById(O2Device::class.java, "2101001234")
        // single() fails unless exactly one undeleted night is found for the ring.
        val stored = O2Constant.sO2Device.getUnDeleteSleepData(db).single()
        SleepDataGlobals.curItem = stored.sleepDataItem
        val intent = Intent(app, screen).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("fileName", stored.fileName)
        // The controller is recorded before setup(), so stop() still destroys it if setup throws.
        val report = Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Only TextViews with an id are kept. If two share a resource name, associate keeps the
        // last one.
        return all(report.window.decorView).filterIsInstance<TextView>().filter { it.id != View.NO_ID }
            .associate { report.resources.getResourceEntryName(it.id) to it.text.toString() }
    }

    @Test
    fun tappedRecordOpensItsReport() {
        val shown = openNight("O2Ring 1234", SleepDataActivity::class.java)
        // ODI 2.0 is 4 drops over the header's 7200 s, or 2 h. The score of 85 shows as 8.5, and
        // 7200 s shows as 2h0m.
        assertEquals(listOf("Mar 12", "95%", "88%", "4", "2.0", "8.5", "2h0m"),
            listOf("tv_data_date", "tv_avSpO2_val", "tv_lowSpO2_val", "tv_drops_val", "tv_ODI_val", "tv_O2Score_val", "tv_sleepTime_val").map { shown[it] })
    }

    /** A WearO2's night opens the per-minute report. */
    @Test
    fun wearO2NightOpensThePerMinuteReport() {
        val shown = openNight("WearO2 1234", SleepDataInMinuteActivity::class.java)
        // Only the two averages are checked on this screen.
        assertEquals(listOf("95%", "88%"), listOf("tv_avSpO2_val", "tv_lowSpO2_val").map { shown[it] })
    }
}
