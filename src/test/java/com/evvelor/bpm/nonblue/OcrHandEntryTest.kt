/*
 * Checks the non-BLE app's add flow. Choosing the add tab on HomeActivityNB starts OcrActivity,
 * and the test walks past the help guide. It then picks systolic, diastolic and pulse values by
 * hand in the wheel popup, and saves. The stored BpmData row must hold the picked values; the
 * teardown empties BpmData so that row is the only one.
 */
package com.evvelor.bpm.nonblue

import android.os.Looper
import android.view.View
import com.evvelor.baselib.realm.dto.bp.BpmData
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bpm.activity.HomeActivityNB
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.super_rabbit.wheel_picker.WheelPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K7: in the B02 (non-BLE) app, "add" opens the OCR screen; with no reading from the camera, a reading picked by hand and saved is stored. */
@RunWith(AppTestRunner::class)
class OcrHandEntryTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BpApplication.bpRealmNoBle.executeTransaction { it.where(BpmData::class.java).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    @Test
    fun handEnteredReadingIsStored() {
        val home = Robolectric.buildActivity(HomeActivityNB::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the add tab starts OcrActivity instead of switching pages.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_add
        val open = shadowOf(home).nextStartedActivity
        assertEquals(OcrActivity::class.java.name, open.component!!.className)
        // Robolectric only records the start, so the intent is replayed to build the OCR screen.
        val ocr = Robolectric.buildActivity(OcrActivity::class.java, open).setup().visible().get()
        // the first start walks through the help guide
        listOf(R.id.step1_c, R.id.step12_c, R.id.step2_c, R.id.step3_c, R.id.step4_k4).forEach { ocr.findViewById<View>(it).performClick() }

        // Opens a popup with three wheel pickers.
        ocr.findViewById<View>(R.id.sys_dia).performClick()
        val picker = shadowOf(app).latestPopupWindow.contentView
        picker.findViewById<WheelPicker>(R.id.a1).scrollTo(17) // 125 → 142
        picker.findViewById<WheelPicker>(R.id.a2).scrollTo(13) // 75 → 88
        picker.findViewById<WheelPicker>(R.id.a3).scrollTo(-8) // 80 → 72
        // Confirm takes the three picked values back to the OCR screen.
        picker.findViewById<View>(R.id.confirm).performClick()
        ocr.findViewById<View>(R.id.save).performClick()
        // Save finishes the screen at once; the write completes after the looper idles.
        assertTrue(ocr.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()

        // The teardown empties BpmData, so the first row is the one just saved.
        val row = BpApplication.bpRealmNoBle.where(BpmData::class.java).findFirst()!!
        // The order sys, dia, pr matches pickers a1, a2, a3.
        assertEquals(listOf(142, 88, 72), listOf(row.sys, row.dia, row.pr))
    }
}
