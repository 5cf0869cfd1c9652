package com.evvelor.lib.jalrelia.activity

import android.os.SystemClock
import android.view.MotionEvent
import com.aigestudio.wheelpicker.WheelPicker
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** K17: a height picked on the profile's wheel is kept, and the wheel shows it when the profile is opened again. */
@RunWith(AppTestRunner::class)
class ProfileHeightTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        PreferenceUtils.savePreferences(app, "height", app.getString(R.string.useless_val))
        org.koin.core.context.stopKoin()
    }

    /** Drags the wheel up by [items] rows, as a finger does. */
    private fun drag(wheel: WheelPicker, items: Int) {
        val rows = items * wheel.rowHeight()
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -rows, MotionEvent.ACTION_UP to -rows).forEach { (a, dy) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 10f, 500f + dy, 0))
        }
    }

    /** The wheel's row height: 1.8 lines of its 18 sp text. */
    private fun WheelPicker.rowHeight() = 18 * resources.displayMetrics.scaledDensity * 1.8f

    @Test
    fun pickedHeightIsKept() {
        val height = Robolectric.buildActivity(HeightActivity::class.java).setup().visible().get()
        val wheel = height.findViewById<WheelPicker>(R.id.wheel_height_left)
        drag(wheel, 175)
        assertEquals("175", PreferenceUtils.readStrPreferences(app, "height"))

        val again = Robolectric.buildActivity(HeightActivity::class.java).setup().get()
        assertEquals(175, again.findViewById<WheelPicker>(R.id.wheel_height_left).selectedItemPosition)
    }
}
