/*
 * Exercises the body-fat user screens under Robolectric against the module's Realm. Each test
 * seeds a BFUser with id 5, drives the activities by clicking their views, then checks both the
 * shown text and the stored rows. Screens reach each other through started intents, so the second
 * test builds each next activity itself from the intent its predecessor started, and the order of
 * clicks and builds matters. The main looper has to be idled between steps for posted work to run.
 */
package com.evvelor.lib.bodyfat.activity

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.settings.SettingsKit
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** K10 users: one opened from the user list is renamed in the name dialog, leaving stores the new name; one added in the
 *  user list (reached from the dashboard's user menu) as Female is shown so when opened again, then picked in that menu
 *  as the current user. */
@RunWith(AppTestRunner::class)
class UserEditTest {
    /**
     * Application context used to build intents and to read and write the USER_ID preference.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both tests seed id 5 and look users up by the name "Beth", so every BFUser is deleted here
     * to keep one test's rows out of the next one's queries and lists.
     */
    @After
    fun stop() {
        BFApplication.bodyFatRealm.executeTransaction { it.where(BFUser::class.java).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    /**
     * Polls up to 200 rounds. Each round idles the main looper and evaluates done, treating a
     * thrown exception as false, then sleeps 25 ms if done was not yet true. any stops at the
     * first true. After 200 misses it returns false, following about 5 s of sleeping.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun renamedUserIsStored() {
        // copyToRealmOrUpdate replaces any row that already has id 5, so the seed does not fail on
        // a duplicate key.
        BFApplication.bodyFatRealm.executeTransaction {
            it.copyToRealmOrUpdate(BFUser().apply { id = 5L; name = "Ann"; gender = 1; date = Date(631_152_000_000L); height = 170 })
        }
        // as UserManageActivity opens a tapped user
        val intent = Intent(app, UserEditActivity::class.java).putExtra("ACTION_TYPE", 2.toByte()).putExtra("USER_ID", 5L)
        // setup() runs create, start and resume, and visible() attaches the window so that
        // performClick reaches the views.
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, intent).setup().visible().get()
        val name = edit.findViewById<TextView>(R.id.tv_user_name_value)
        // The name is polled rather than read once, so text filled in on a later looper turn still
        // passes.
        assertTrue("the stored user is shown", idleUntil { name.text.toString() == "Ann" })
        // With ACTION_TYPE 2 and an existing USER_ID, the delete button is expected to show.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_btn_to_delete).visibility)

        // Tapping the name row opens a dialog fragment tagged NameDialog. The idle lets the
        // fragment transaction commit before the lookup by tag.
        edit.findViewById<View>(R.id.rl_container_user_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.supportFragmentManager.findFragmentByTag("NameDialog")!!.requireView()
        // The input has spaces around it. The next check expects "Beth", so confirming is expected
        // to trim it.
        dialog.findViewById<EditText>(R.id.et_dialog_input).setText(" Beth ")
        dialog.findViewById<View>(R.id.tv_btn_confirm).performClick()
        // The label changes at once on confirm, while the store is only checked after leaving the
        // screen.
        assertEquals("Beth", name.text.toString())

        // Back is the step that is expected to save. The stored row is read only once the activity
        // is finishing.
        edit.onBackPressed()
        assertTrue("left after saving", idleUntil { edit.isFinishing })
        // The query is by id 5, so this shows the same row was renamed rather than a second user
        // added.
        assertEquals("Beth", BFApplication.bodyFatRealm.where(BFUser::class.java).equalTo("id", 5L).findFirst()!!.name)
    }

    @Test
    fun addedUserIsSwitchedTo() {
        BFApplication.bodyFatRealm.executeTransaction {
            it.copyToRealmOrUpdate(BFUser().apply { id = 5L; name = "Ann"; gender = 1; date = Date(631_152_000_000L); height = 170 })
        }
        // Marks id 5 as the current user, so the dashboard starts by showing Ann.
        BasePrefUtils.savePreferences(app, "USER_ID", 5L)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().visible().get()
        val dashboard = home.dashboardFragment.requireView()
        val current = dashboard.findViewById<TextView>(R.id.tv_user_name)
        assertTrue(HomeWithDevice.idleUntil { current.text.toString() == "Ann" })
        // Clicks the dashboard's user row, runs one idle pass, and returns the newest popup's
        // content view. It is called twice: once to reach the edit entry and, at the end, to pick
        // the new user.
        fun userMenu(): View {
            dashboard.findViewById<View>(R.id.rl_user).performClick()
            HomeWithDevice.idleUntil { true }
            return shadowOf(app).latestPopupWindow.contentView
        }
        userMenu().findViewById<View>(R.id.tv_edit_user).performClick()
        // startedFrom waits until home has started UserManageActivity, and the test builds that
        // activity from the intent.
        val users = Robolectric.buildActivity(UserManageActivity::class.java, OldO2App.startedFrom(home, UserManageActivity::class.java)).setup().visible().get()
        users.findViewById<View>(R.id.tv_btn_to_add).performClick()
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, OldO2App.startedFrom(users, UserEditActivity::class.java)).setup().visible().get()
        edit.findViewById<View>(R.id.rl_container_user_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.supportFragmentManager.findFragmentByTag("NameDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_dialog_input).setText("Beth")
        dialog.findViewById<View>(R.id.tv_btn_confirm).performClick()
        // Each row opens a picker dialog, which is taken as the latest dialog and confirmed with
        // its OK button.
        for (row in listOf(R.id.rl_container_user_gender, R.id.rl_container_user_birthday, R.id.rl_container_user_height)) {
            edit.findViewById<View>(row).performClick() // its picker, confirmed as it opens; for gender its second row
            shadowOf(Looper.getMainLooper()).idle()
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            // Only the gender picker is changed. Its values are Male and Female, so value 1
            // selects Female, which the store later holds as gender byte 1.
            if (row == R.id.rl_container_user_gender) SettingsKit.views(picker).filterIsInstance<NumberPicker>().first().run {
                assertEquals(listOf("Male", "Female"), displayedValues.toList()); value = 1 }
            HomeWithDevice.find(picker, "OK")!!.performClick()
        }
        edit.onBackPressed()
        assertTrue("added", HomeWithDevice.idleUntil { edit.isFinishing })
        // The user list is polled for Beth's row, because it is expected to refresh only after the
        // edit screen finishes.
        assertTrue("listed", HomeWithDevice.idleUntil { HomeWithDevice.find(users.findViewById(R.id.rv_user_list), "Beth") != null })
        assertEquals(1.toByte(), BFApplication.bodyFatRealm.where(BFUser::class.java).equalTo("name", "Beth").findFirst()!!.gender)
        // find returns the text view, and two parents up is the swipe row. A DOWN then UP event at
        // (20, 10) is dispatched to it as a tap.
        val row = HomeWithDevice.find(users.findViewById(R.id.rv_user_list), "Beth")!!.parent.parent as View // its swipe row, tapped
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 20f, 10f, 0)) }
        // The tap is expected to start UserEditActivity again, now for Beth. The gender label must
        // read Female, matching picker index 1.
        val again = Robolectric.buildActivity(UserEditActivity::class.java, OldO2App.startedFrom(users, UserEditActivity::class.java)).setup().visible().get()
        assertTrue("shown as Female", HomeWithDevice.idleUntil { again.findViewById<TextView>(R.id.tv_user_gender_value).text.toString() == "Female" })

        // The menu is reopened and Beth's entry in its list is clicked to make her the current
        // user.
        HomeWithDevice.find(userMenu().findViewById(R.id.rv_user_list), "Beth")!!.performClick()
        assertTrue(HomeWithDevice.idleUntil { current.text.toString() == "Beth" })
        val beth = BFApplication.bodyFatRealm.where(BFUser::class.java).equalTo("name", "Beth").findFirst()!!
        // The default of -1 makes a missing preference fail, rather than match a real id.
        assertEquals(beth.id, BasePrefUtils.readLongPreferences(app, "USER_ID", -1))
    }
}
