/*
 * Opens the language list, taps its third row and checks that the choice is saved in preferences
 * under "lang" and applied through AppCompatDelegate as the app locale. One idle of the main
 * looper lets the click's work run before the checks.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.sp.sp
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** G14: the language chosen in Mine → settings → language becomes the app locale and is kept. */
@RunWith(AppTestRunner::class)
class LangSettingsTest {
    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open() = Robolectric.buildActivity(LangSettingsActivity::class.java).setup().visible().get()

    @Test
    fun chosenLanguageBecomesTheAppLocale() {
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Row position 2 is expected to store lang 2 and set the locale tag "de", so here the
        // saved value equals the row position.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, sp().getInt("lang", -1))
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

}
