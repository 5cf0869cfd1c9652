/*
 * Opens each settings screen from Mine → settings, changes one value through its views, and checks
 * both the live value and the stored one. NumberPicker dialogs are operated through pick, which
 * sets the first wheel directly and presses the confirm text. Night mode is static in AppCompat,
 * so teardown sets it back to following the system. Teardown also empties AppCompat's set of
 * delegates, so activities from earlier tests are not recreated.
 */
package com.jalrelia.user.mine.ui.manager

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.baselib.utils.sp.sp
import com.jalrelia.user.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** App settings from Mine → settings: units, dark mode and the oxygen chart's Y axis. */
@RunWith(AppTestRunner::class)
class AppSettingsTest {
    @org.junit.After
    fun stop() {
        forgetOpenActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // static: outlives the test
        org.koin.core.context.stopKoin()
    }

    /** AppCompat keeps every activity's delegate in a static set; activities that tests left open would be recreated by a night-mode change. */
    private fun forgetOpenActivities() =
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()

    /**
     * Robolectric.buildActivity(...).setup().visible() runs the normal create, start and resume
     * steps and attaches the window, so views can be clicked.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().visible().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the view and all of its descendants in pre-order: a parent comes before its
     * children, and children in index order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Turns the first wheel of the picker on screen to [index] and presses its confirm text. */
    private fun pick(activity: Activity, index: Int) {
        // Only the most recently shown dialog is searched, so the picker must have been opened
        // just before.
        val all = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Setting value does not go through a scroll; the confirm handler is expected to read the
        // wheel's current value.
        all.filterIsInstance<NumberPicker>().first().value = index
        all.filterIsInstance<TextView>().first { it.text == activity.getString(com.evvelor.common.R.string.sure) }.performClick()
        idle()
    }

    @Test // G13
    fun weightUnitChosenInThePickerIsStored() {
        val screen = open(UnitSettingsActivity::class.java)
        screen.findViewById<View>(R.id.unit_weight_cl).performClick()
        // Index 1 on the weight wheel is expected to mean pounds, as the two assertions below
        // check.
        pick(screen, 1)
        assertEquals(1, UnitUtils.weightUnit)
        assertEquals(screen.getString(com.evvelor.common.R.string.unit_lb), screen.findViewById<TextView>(R.id.tv_weight_unit_value).text)
    }

    @Test // G16
    fun oxygenYAxisRangeIsSharedAndKept() {
        val screen = open(OxyYAxisSettingActivity::class.java)
        screen.findViewById<View>(R.id.y_0_100).performClick()
        idle()
        assertEquals(OxyYAxisValue.Y_0_100, (screen as BaseActivity).appShareVM.oxyYAxisValues.value)
        // The choice is stored under "oxy_y_axis_values" as the enum's name.
        assertEquals(OxyYAxisValue.Y_0_100.name, screen.dataStoreUtils.getData("oxy_y_axis_values", ""))
    }

    @Test // G15
    fun darkModeChoiceIsAppliedAndKept() {
        // Empties AppCompat's delegate set before the night-mode change, so that only this screen
        // is affected.
        forgetOpenActivities()
        val screen = open(DarkSettingsActivity::class.java)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ctl2).visibility) // follows the system at first
        screen.findViewById<View>(R.id.switchCompat).performClick()
        // The switch is turned off first, which is expected to show the manual choices, and then
        // tv5 is pressed.
        screen.findViewById<View>(R.id.tv5).performClick()
        idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The stored nightMode is 0 for this choice; the 2 passed is only the default returned
        // when the key is missing.
        assertEquals(0, sp().getInt("nightMode", 2))
    }

}
