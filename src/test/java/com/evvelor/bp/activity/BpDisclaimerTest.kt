/*
 * Checks that the disclaimer row on BpAboutActivity starts DisclaimerActivity with the same theme
 * extra, and that the disclaimer's back button finishes it.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.view.View
import com.evvelor.bp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K3: About opens the disclaimer in About's theme; its back button closes it. */
@RunWith(AppTestRunner::class)
class BpDisclaimerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Expression body: stops Koin so the next test can start its own context.
     */
    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun aboutOpensTheDisclaimer() {
        // as BeSettingsFragment opens About for the current device
        val about = Robolectric.buildActivity(BpAboutActivity::class.java, Intent(app, BpAboutActivity::class.java)
            .putExtra("name", "BP2 0001").putExtra("modelTheme", R.style.BpTheme)).setup().visible().get()
        about.findViewById<View>(R.id.rl_disclaimer).performClick()
        // Robolectric only records started activities, so the intent is read from the
        // application's queue.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(DisclaimerActivity::class.java.name, open.component!!.className)
        // The "modelTheme" extra must be passed through unchanged; 0 is the fallback if it were
        // missing.
        assertEquals(R.style.BpTheme, open.getIntExtra("modelTheme", 0))

        // The recorded intent is replayed to build the disclaimer screen by hand.
        val disclaimer = Robolectric.buildActivity(DisclaimerActivity::class.java, open).setup().visible().get()
        disclaimer.findViewById<View>(R.id.lin_help_back).performClick()
        assertTrue(disclaimer.isFinishing)
    }
}
