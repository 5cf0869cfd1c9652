/*
 * Seeds the DuoEK Realm with a device, one Record filled by parse from a built byte array, and an
 * Analysis linked to it, and marks that device current. It then builds HomeActivity and checks the
 * first history row's time and length and the intent a click on the row starts. The Realm
 * configuration matches the device-info test's. Teardown deletes records, analyses and devices and
 * stops Koin.
 */
package com.evvelor.lib.duoek.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.lib.db.DuoEkRealmMigration
import com.evvelor.lib.duoek.R
import com.evvelor.lib.duoek.ble.BleService
import com.evvelor.lib.duoek.model.Analysis
import com.evvelor.lib.duoek.model.DeviceInfo
import com.evvelor.lib.duoek.model.DuoEKLibraryModule
import com.evvelor.lib.duoek.model.Record
import com.evvelor.lib.duoek.utils.SharedPrefHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K11: the DuoEK home's history tab lists a stored ECG record; tapping it opens its detail. */
@RunWith(AppTestRunner::class)
class DuoekHistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm by lazy {
        Realm.getInstance(RealmConfiguration.Builder().name("duoek.realm").schemaVersion(4L).migration(DuoEkRealmMigration())
            .modules(DuoEKLibraryModule()).allowWritesOnUiThread(true).build())
    }

    @After
    fun stop() {
        realm.executeTransaction { it.delete(Record::class.java); it.delete(Analysis::class.java); it.delete(DeviceInfo::class.java) }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun historyRowOpensTheRecord() {
        // a 30 s recording as BleService stores a downloaded R-file, with its analysis
        val file = ByteArray(10 + 2000 + 20).also { it[0] = 1; it[it.size - 20] = 30
            byteArrayOf(0x38, 0x04, 0x5a, 0xa5.toByte()).copyInto(it, it.size - 4) }
        realm.executeTransaction {
            val device = it.createObject(DeviceInfo::class.java, 9).apply { deviceName = "DuoEK 0009"; deviceMacAddress = "C0:00:00:00:00:09" }
            it.createObject(Record::class.java, 1).apply {
                // parse runs inside the transaction because the record is already managed.
                fileName = "R20240315093000"; deviceInfo = device; status = 0; parse(file)
                analysis = it.createObject(Analysis::class.java, 1).also { a -> a.fileName = "a20240315093000" }
            }
        }
        SharedPrefHelper.newInstance(app).putIntValue("currentDeviceId", 9)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // idleFor advances the looper clock by 2 s, so delayed posts run as well as immediate
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val list = home.findViewById<RecyclerView>(R.id.rv_history_list)
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("09:30:00", row.findViewById<TextView>(R.id.tv_record_time).text.toString())
        assertEquals("30s", row.findViewById<TextView>(R.id.tv_record_length).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(home).nextStartedActivity
        assertEquals(HistoryDetailActivity::class.java.name, next.component!!.className)
        // The extra must equal the primary key, 1, given to the record.
        assertEquals(1, next.getIntExtra("record_id", 0))
    }
}
