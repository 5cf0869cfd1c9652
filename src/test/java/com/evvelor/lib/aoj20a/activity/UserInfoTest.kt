/*
 * Exercises UserInfoActivity when it is opened to add a user, so no id is passed in. A user named
 * Ann is stored first. Saving under that name must show the name-used toast and keep the screen
 * open. Renaming to Ben, picking male in the gender dialog fragment and accepting the default age
 * then saves and closes. The saved Ben is then read back from the Realm.
 */
package com.evvelor.lib.aoj20a.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.lib.aoj20a.objs.realm.AojUser
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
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

/** K9: adding an AOJ-20A user: a name already used is refused; a new name with gender and age is stored. */
@RunWith(AppTestRunner::class)
class UserInfoTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Realm users and the Koin context stay alive between tests, so both are cleared after each
     * one.
     */
    @After
    fun stop() {
        OxySmartApplication.oxySmartRealm.executeTransaction { it.where(AojUser::class.java).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Runs up to 200 rounds. Each round idles the main looper, then evaluates done, treating a
     * thrown exception as false, and sleeps 25 ms when false. any stops at the first true round
     * and returns false after about 5 seconds of sleeps.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun newUserIsStoredButNotUnderAUsedName() {
        OxySmartApplication.oxySmartRealm.executeTransaction { it.copyToRealmOrUpdate(AojUser().apply { id = 0L; name = "Ann"; age = 40 }) }
        // as UserManageActivity's add button opens it: no id
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java)).setup().visible().get()
        val name = info.findViewById<EditText>(R.id.et_user_name_value)
        name.setText("Ann")
        info.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(app.getString(R.string.aoj_msg_user_name_used), ShadowToast.getTextOfLatestToast())
        // A refused save leaves the activity open, so isFinishing stays false.
        assertFalse(info.isFinishing)

        name.setText("Ben")
        info.findViewById<View>(R.id.rl_container_gender).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        info.supportFragmentManager.findFragmentByTag("showGenderDialog")!!.requireView().findViewById<View>(R.id.btn_male).performClick()
        info.findViewById<View>(R.id.rl_container_age).performClick()
        // The age control is given 300 ms of looper time before its default of 18 is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals("18", info.findViewById<TextView>(R.id.tv_age_value).text.toString())
        info.findViewById<View>(R.id.btn_save).performClick()

        assertTrue("saved and closed", idleUntil { info.isFinishing })
        val ben = OxySmartApplication.oxySmartRealm.where(AojUser::class.java).equalTo("name", "Ben").findFirst()!!
        // The test expects id 1, the next after Ann's 0. It expects the gender byte 1 set by the
        // male button, and the age 18 shown above.
        assertEquals(listOf(1L, 1.toByte(), 18.toByte()), listOf(ben.id, ben.gender, ben.age))
    }
}
