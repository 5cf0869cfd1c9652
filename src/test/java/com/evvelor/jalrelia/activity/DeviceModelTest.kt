package com.evvelor.jalrelia.activity

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.M1HomeActivity
import com.evvelor.jalrelia.m1.SelectModelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2: the old shell's device-model picker lists a saved M1 massager; its saved serial reopens the M1 home offline under that name. */
@RunWith(AppTestRunner::class)
class DeviceModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        listOf("current_m1_name", "current_m1_sn", "current_device_name").forEach { BasePrefUtils.savePreferences(app, it, "") }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun savedM1IsPickedByItsSerial() {
        // what an earlier M1 connection saved
        BasePrefUtils.savePreferences(app, "current_m1_name", "LEM1 0001")
        BasePrefUtils.savePreferences(app, "current_m1_sn", "2201A0001,2201A0777")

        val models = Robolectric.buildActivity(DeviceModelActivity::class.java).setup().visible().get()
        val list = models.findViewById<RecyclerView>(R.id.rv_device_model_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals("M1", row.findViewById<TextView>(R.id.tv_device_model).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val select = Robolectric.buildActivity(SelectModelActivity::class.java, shadowOf(models).nextStartedActivity).setup().visible().get()

        val serials = select.findViewById<ListView>(R.id.selectListView)
        assertEquals(2, serials.adapter.count)
        serials.performItemClick(serials.adapter.getView(1, null, serials), 1, 1)
        assertEquals(M1HomeActivity::class.java.name, shadowOf(select).nextStartedActivity.component!!.className)
        assertEquals("LEM1 0777", BasePrefUtils.readStrPreferences(app, "current_m1_name"))
    }
}
