/*
 * Robolectric test that builds the About screen and checks its version label and its hidden update
 * button. It then taps the terms row and checks that a WebViewActivity is started with the terms
 * address for the app language as its URL extra.
 */
package com.jalrelia.user.mine.ui.manager

import android.view.View
import android.widget.TextView
import com.evvelor.baselib.mvvm.web.WEB_URL
import com.evvelor.baselib.mvvm.web.WebViewActivity
import com.jalrelia.user.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** G18: About shows the installed version and opens the terms of use for the app language. */
@RunWith(AppTestRunner::class)
class UserAboutTest {
    /**
     * Koin's global context is stopped after each test, so the next test's application can start
     * its own context without a conflict.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheVersionAndOpensTheTerms() {
        val screen = Robolectric.buildActivity(UserAboutActivity::class.java).setup().get()
        assertEquals(screen.getString(com.evvelor.common.R.string.version) + " 1.0",
            screen.findViewById<TextView>(R.id.user_about_current_version).text.toString())
        // A GONE update button also keeps the click assertions below from depending on an update
        // dialog.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.user_about_btn_update).visibility) // no newer version known

        screen.findViewById<View>(R.id.cl_app_terms).performClick()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://docs.example/app/#/document/TermsOfUse?lang=en-US", web.getStringExtra(WEB_URL))
    }
}
