package com.evvelor.bpw.fragment

import com.evvelor.bpw.BpwApp
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.BpConstant
import com.evvelor.bpw.activity.BpwEcgDetailActivity
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import testenv.AppTestRunner
import java.util.Locale

/** K5: in the EU the BP2 Wi-Fi app's ECG page is the plain one: it lists the signed-in user's records of the device,
 *  newest first, with heart rate, member and a mark coloured by the device's verdict; a record synced from the cloud
 *  has its wave fetched from the server when tapped, then opens in the ECG detail. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwEcgTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(locale)
        BpwApp.reset()
        server.stop()
    }

    /** The file as the device stores it: time (s) at 2, duration 30 s at 10, diagnosis word at 16 (low byte first), hr at 20; then the wave. */
    private fun file(t: Int, diagnosis: Int, hr: Int) = ByteArray(48).also { h ->
        h[0] = 1; h[1] = 2; h[10] = 30; h[20] = hr.toByte()
        (0..3).forEach { h[2 + it] = (t shr (8 * it)).toByte(); h[16 + it] = (diagnosis shr (8 * it)).toByte() }
    } + ByteArray(2 * 250 * 30) { if (it % 2 == 0) ((it / 2) % 50 * 4).toByte() else 0 }

    @Test
    fun ecgPageListsRecordsAndOpensACloudOne() {
        Locale.setDefault(Locale.GERMANY)
        server.start(0)
        server.pointAppHere()
        val user = BpwApp.signIn(server)
        val cloudFile = file(1_700_040_000, 0, 64)
        BpwApp.withDevice {
            // downloaded from the device: fast heart rate
            it.copyToRealm(BpwEcgResult().apply { id = 1; userId = user; deviceSn = "2301W0001"; fileName = "20231114221320"; fileContent = file(1_700_000_000, 0x01, 72) })
            // as the cloud list stores a record (HttpUtils.getEcgList): no wave yet, its file on the server
            it.copyToRealm(BpwEcgResult().apply { id = 2; userId = user; deviceSn = "2301W0001"; fileName = "20231115093000"; time = 1_700_040_000L
                hr = 64; name = "Ann"; member = "Ann"; fileUrl = server.putFile("20231115093000.dat", cloudFile) })
            it.copyToRealm(BpwEcgResult().apply { id = 3; userId = "9999"; deviceSn = "2301W0001"; fileName = "20231115100000"; fileContent = file(1_700_043_000, 0, 90) })
        }
        val main = BpwApp.open(R.id.navigation_ecg)
        val list = main.supportFragmentManager.fragments.filterIsInstance<BpwEcgFragment>().single().rvEcgList
        assertTrue(idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 })
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("64", "72"), rows.map { it.findViewById<TextView>(R.id.be_ecg_hr).text.toString() })
        assertEquals(listOf("Ann", app.getString(R.string.be_name_null)), rows.map { it.findViewById<TextView>(R.id.be_ecg_user).text.toString() })
        assertEquals(listOf(R.color.indicator_green, R.color.indicator_yellow).map { ContextCompat.getColor(app, it) },
            rows.map { (it.findViewById<ImageView>(R.id.be_ecg_mark).background as ColorDrawable).color })

        while (shadowOf(app).nextStartedActivity != null) Unit
        rows[0].findViewById<View>(R.id.be_ecg_list_item).performClick()
        var open: Intent? = null
        assertTrue(idleUntil { open = shadowOf(app).nextStartedActivity; open != null })
        assertEquals(BpwEcgDetailActivity::class.java.name, open!!.component!!.className)
        assertEquals("20231115093000", open!!.getStringExtra("ecgDetailKey"))
        assertEquals(2L, open!!.getLongExtra("ecgDetailId", 0))
        val stored = BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 2L).findFirst()!!
        assertArrayEquals("the wave fetched from the server", cloudFile, BpConstant.getBp2wEcgDataFile(app, "BP2W 0001", stored).readBytes())
        assertTrue(idleUntil { BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 2L).findFirst()!!.isRead })
    }
}
