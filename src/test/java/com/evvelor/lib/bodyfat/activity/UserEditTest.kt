package com.evvelor.lib.bodyfat.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvelor.lib.bodyfat.BFApplication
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
import java.util.Date

/** K10: a body-fat scale user opened from the user list is renamed in the name dialog; leaving stores the new name. */
@RunWith(AppTestRunner::class)
class UserEditTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BFApplication.bodyFatRealm.executeTransaction { it.where(BFUser::class.java).findAll().deleteAllFromRealm() }
        org.koin.core.context.stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle(); runCatching(done).getOrDefault(false).also { ok -> if (!ok) Thread.sleep(25) }
    }

    @Test
    fun renamedUserIsStored() {
        BFApplication.bodyFatRealm.executeTransaction {
            it.copyToRealmOrUpdate(BFUser().apply { id = 5L; name = "Ann"; gender = 1; date = Date(631_152_000_000L); height = 170 })
        }
        // as UserManageActivity opens a tapped user
        val intent = Intent(app, UserEditActivity::class.java).putExtra("ACTION_TYPE", 2.toByte()).putExtra("USER_ID", 5L)
        val edit = Robolectric.buildActivity(UserEditActivity::class.java, intent).setup().visible().get()
        val name = edit.findViewById<TextView>(R.id.tv_user_name_value)
        assertTrue("the stored user is shown", idleUntil { name.text.toString() == "Ann" })
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tv_btn_to_delete).visibility)

        edit.findViewById<View>(R.id.rl_container_user_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = edit.supportFragmentManager.findFragmentByTag("NameDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_dialog_input).setText(" Beth ")
        dialog.findViewById<View>(R.id.tv_btn_confirm).performClick()
        assertEquals("Beth", name.text.toString())

        edit.onBackPressed()
        assertTrue("left after saving", idleUntil { edit.isFinishing })
        assertEquals("Beth", BFApplication.bodyFatRealm.where(BFUser::class.java).equalTo("id", 5L).findFirst()!!.name)
    }
}
