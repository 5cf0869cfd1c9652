/*
 * Builds a 30-second BP2 Wi-Fi ECG record in the app's store, opens its AI detail screen, and
 * checks the wave the detail filters. It then presses the magnifier and checks that the long-wave
 * screen gets that wave doubled. Last, it checks how that screen sizes its drawn view and its seek
 * bar. The record's id, 61, and the shared device name are the state that @After removes.
 */
package com.jalrelia.ecgai.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.view.ECGAnalyzeView
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.activity.BpwAiEcgDetailActivity
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.jalrelia.ecgai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K4: the magnifier of a BP2 Wi-Fi record's AI detail opens the long wave screen with the record's filtered wave at
 *  twice its scale, drawn 2 px a sample, its seek bar spanning the part beyond the screen. */
@RunWith(AppTestRunner::class)
class EcgAnalyzeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BpApplication.bpRealm.executeTransaction { it.where(BpwEcgResult::class.java).equalTo("id", 61L).findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null
        org.koin.core.context.stopKoin()
    }

    @Test
    fun magnifiedWaveOfARecord() {
        // 30 s: header (time, duration 30, hr 75), then a beat every 100 samples, two bytes a sample low byte first
        val header = ByteArray(48).also { h -> h[1] = 2; (0..3).forEach { h[2 + it] = (1_700_000_000 shr (8 * it)).toByte() }; h[10] = 30; h[20] = 75 }
        // 3750 samples (30 × 125) with a peak every 100 samples: k = 50 gives 390, k = 49 or 51
        // gives 320, k = 48 or 52 gives 250, and every other sample is 0.
        val samples = ShortArray(30 * 125) { i -> val k = i % 100; (if (k in 48..52) 390 - 70 * Math.abs(k - 50) else 0).toShort() }
        // 7502 bytes: even b takes the low byte of samples[b / 2] and odd b the high byte (390
        // gives the low byte 0x86, then 0x01), and the last two bytes are 0.
        val wave = ByteArray(samples.size * 2 + 2) { b -> if (b < samples.size * 2) samples[b / 2].toInt().shr(8 * (b % 2)).toByte() else 0 }
        BpApplication.bpRealm.executeTransaction {
            // No userId is set; the detail screen is opened below with this fileName as a Long and
            // with the same device name and sn.
            it.copyToRealm(BpwEcgResult().apply { id = 61; deviceSn = "2301W0001"; deviceName = "BP2W 0001"; fileName = "20231114221320"; fileContent = header + wave })
        }
        // Static state that other tests would see, so @After sets it back to null.
        GlobalData.deviceName = "BP2W 0001"

        // as BpwEcgAiFragment opens a tapped record (startBpwAiEcgDetailActivity)
        val intent = Intent(app, BpwAiEcgDetailActivity::class.java).putExtra("ai_device_date", 20231114221320L)
            .putExtra("ai_device_name", "BP2W 0001").putExtra("ai_device_sn", "2301W0001")
        val detail = Robolectric.buildActivity(BpwAiEcgDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val filtered = detail.getEcgFilterWaveDate()
        assertTrue("the record's wave is filtered", filtered.size > samples.size && filtered.max() > 0.0)

        detail.findViewById<View>(R.id.ecgAmplification).performClick()
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(ECGAnalyzeActivity::class.java.name, open.component!!.className)
        val magnified = open.getDoubleArrayExtra("ai_ecg_data")!!
        // Each value is multiplied by 2, which is exact in doubles, so the lists can be compared
        // for strict equality.
        assertEquals(filtered.map { it * 2 }, magnified.toList())

        // The window-focus event is delivered before the polling that waits for the wave view to
        // be added to linearEcg.
        val analyze = Robolectric.buildActivity(ECGAnalyzeActivity::class.java, open).setup().visible().windowFocusChanged(true).get()
        val holder = analyze.findViewById<LinearLayout>(R.id.linearEcg)
        assertTrue(idleUntil { holder.childCount == 1 })
        val view = holder.getChildAt(0) as ECGAnalyzeView
        // 2 px a sample: 5000 magnified values would give a length of 10000.
        assertEquals(magnified.size * 2, view.length)
        // The seek bar spans the overflow plus 100. With a length of 10000 on a 1080 px screen,
        // max is 9020.
        assertEquals(view.length - app.resources.displayMetrics.widthPixels + 100, analyze.findViewById<SeekBar>(R.id.seekBar).max)
        assertTrue("the wave has room to be drawn", view.height > 0)
    }
}
