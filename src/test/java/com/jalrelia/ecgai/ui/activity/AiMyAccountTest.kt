package com.jalrelia.ecgai.ui.activity

import com.evvelor.bpw.BpwApp
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import com.jalrelia.ecgai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.LocalServer
import testenv.AppTestRunner

/** K4: the account row of the BP2 Wi-Fi app's settings opens the AI account screen with the account's main member
 *  (as the server holds it) and email; deleting the account there removes it from the server and the account's
 *  records from the app, signs out and tells the app so. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class AiMyAccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()

    @After
    fun stop() {
        BpwApp.reset()
        server.stop()
    }

    @Test
    fun accountShownAndDeleted() {
        server.start(0)
        server.pointAppHere()
        val user = BpwApp.signIn(server, nick = "Ann%20Lee", name = "ann", asBpwApp = true)
        BpwApp.onWifi()
        BpwApp.withDevice {
            it.copyToRealm(BpwEcgResult().apply { id = 1; userId = user; deviceSn = "2301W0001"; fileName = "20231114221320"; time = 1_700_000_000L })
            it.copyToRealm(BpwEcgResult().apply { id = 2; userId = "9999"; deviceSn = "2301W0001"; fileName = "20231115093000"; time = 1_700_040_000L })
        }
        val main = BpwApp.open(com.evvelor.bp.R.id.navigation_settings)

        // the app keeps the account's members when the BP2 Wi-Fi app opens; the first the server lists is the main one
        assertTrue(idleUntil { UserRealmDao.queryMainUserName(app, user) == "Ann Lee" })
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(com.evvelor.bp.R.id.cl_container_user_info).performClick()
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(idleUntil { asked = shadowOf(main).nextStartedActivityForResult; asked != null })
        val open = asked!!.intent
        assertEquals(AiMyAccountActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        val account = Robolectric.buildActivity(AiMyAccountActivity::class.java, Intent(open).setClass(app, AiMyAccountActivity::class.java)).setup().visible().get()
        assertEquals(listOf("Ann Lee", "ann@example.com"), listOf(R.id.userName, R.id.userEmail).map { account.findViewById<TextView>(it).text.toString() })

        account.findViewById<View>(R.id.deleteAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog binds its buttons once shown
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.ai_confirm_delete_account), shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("deleted and closed", idleUntil { account.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(account).resultCode)
        assertFalse(BaseUtils.hasLogin())
        // the account's records went with it; another account's stay
        assertEquals(listOf("9999"), BpApplication.bpRealm.where(BpwEcgResult::class.java).findAll().map { it.userId })
        val again = JsonParser.parseString(postForm(server, "login/new", "email=ann%40example.com&password=secret12")).asJsonObject
        assertTrue("the server no longer knows the account: $again", again["data"].isJsonNull)
    }
}
