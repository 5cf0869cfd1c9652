/*
 * Checks the SpO2 reminder screen for a remote linker. With the current device set in the shared
 * view model, the screen starts at 88%, and the threshold dialog's wheel is moved to 90 and
 * confirmed. Both the screen and CacheObject then report 90. Setting CacheObject's device SN to
 * another linker gives 88 again, so the value is kept per SN. The test switches back to RL0042
 * afterwards, and teardown calls saveBloodOxyReminder() with no argument.
 */
package com.evvelor.remotelinkerlib.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.share.VMFactory
import com.evvelor.baselib.mvvm.share.VMStore
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.CacheObject
import com.jalrelia.db.room.DeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** I3: the SpO2 reminder of the current remote linker: a threshold picked on the wheel is kept for that linker. */
@RunWith(AppTestRunner::class)
class Spo2ReminderTest {
    private val app = org.robolectric.RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        CacheObject.saveBloodOxyReminder()
        vMStores.clear()
        org.koin.core.context.stopKoin()
    }

    /**
     * Collects a view and all its descendants depth first, parent before children, so the dialog's
     * widgets can be found without their ids.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun pickedThresholdIsKeptForTheLinker() {
        val linker = DeviceInfo("Remote", 29, deviceSn = "RL0042", isCurrent = true, userId = "7", remoteId = 42, isOwner = 1)
        val shared = ViewModelProvider(VMStore().also { vMStores["AppShareViewModel"] = it }, VMFactory())[AppShareViewModel::class.java]
        shared.changeAppCurDevice(linker)
        (1..200).any { shadowOf(Looper.getMainLooper()).idle(); (shared.curDevice.value != null).also { if (!it) Thread.sleep(25) } }

        val screen = Robolectric.buildActivity(SPO2ReminderActivity::class.java).setup().visible().get()
        assertEquals("88%", screen.findViewById<TextView>(R.id.tv_spo2_threshold).text.toString())
        screen.findViewById<View>(R.id.ll_spo2_threshold).performClick()
        // Running the looper lets the dialog show before its views are searched.
        shadowOf(Looper.getMainLooper()).idle()

        val picker = all(ShadowDialog.getLatestDialog().window!!.decorView)
        // The wheel is the only NumberPicker whose labels include "90". NumberPicker.value is an
        // index into displayedValues, hence the lookups in both directions.
        val wheel = picker.filterIsInstance<NumberPicker>().single { it.displayedValues?.contains("90") == true }
        assertEquals("88", wheel.displayedValues[wheel.value])
        wheel.value = wheel.displayedValues.indexOf("90")
        // The confirm button is found by its text "Sure", so the search depends on English
        // strings.
        picker.filterIsInstance<TextView>().single { it.text == "Sure" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("90%", screen.findViewById<TextView>(R.id.tv_spo2_threshold).text.toString())
        assertEquals(90, CacheObject.getBloodOxyReminder())
        CacheObject.saveDeviceSN("RL0043") // another linker keeps its own (default) threshold
        assertEquals(88, CacheObject.getBloodOxyReminder())
        CacheObject.saveDeviceSN("RL0042")
    }
}
