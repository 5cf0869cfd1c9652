/*
 * Builds BpmOcrActivity directly with deviceType 7, closes the guide, opens the picker popup and
 * sets systolic 100 against diastolic 110. Pressing confirm is expected to leave the popup showing
 * and to show the sys_dia_hint toast. Save then does not finish the activity. Koin is stopped
 * afterwards.
 */
package com.evvelor.measure.b02

import android.content.Intent
import android.os.Looper
import android.view.View
import com.evvelor.measure.R
import com.super_rabbit.wheel_picker.WheelPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** D12's rule: a systolic value not above the diastolic one is refused by the picker, and the reading can't be saved. */
@RunWith(AppTestRunner::class)
class B02PickerRuleTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun sysNotAboveDiaIsNotSaved() {
        // as B02DashboardFragment opens it
        val ocr = Robolectric.buildActivity(BpmOcrActivity::class.java, Intent(app, BpmOcrActivity::class.java)
            .putExtra("deviceType", 7)).setup().visible().get()
        // One click on the last guide step closes the guide here.
        ocr.findViewById<View>(R.id.step4_k4).performClick() // closes the first-start guide
        ocr.findViewById<View>(R.id.sys_dia).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow
        // With 100 against 110, systolic is not above diastolic, so confirm has to refuse the
        // pair.
        popup.contentView.findViewById<WheelPicker>(R.id.a1).scrollTo(-25) // 125 → 100
        popup.contentView.findViewById<WheelPicker>(R.id.a2).scrollTo(35) // 75 → 110
        popup.contentView.findViewById<View>(R.id.confirm).performClick()

        // The check uses the popup window captured before confirm was pressed.
        assertTrue("the picker stays open", popup.isShowing)
        assertEquals(app.getString(com.evvelor.common.R.string.sys_dia_hint), ShadowToast.getTextOfLatestToast())
        ocr.findViewById<View>(R.id.save).performClick()
        // Because no reading was accepted, save leaves the activity running.
        assertFalse("nothing to save", ocr.isFinishing)
    }
}
