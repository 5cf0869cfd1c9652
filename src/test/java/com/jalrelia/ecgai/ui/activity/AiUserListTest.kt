package com.jalrelia.ecgai.ui.activity

import com.evvelor.bpw.BpwApp
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.dto.RealmUserListDto
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.activity.BpwAiEcgDetailActivity
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import com.jalrelia.ecgai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import testenv.AppTestRunner
import java.util.Calendar

/** K4: the AI member list opened from a record's AI detail shows the members the server holds for the signed-in
 *  account (age from the birth date); one made the default for analyses is so on the server and in the app; the member
 *  picked is assigned to the record on the server and in the detail. */
@RunWith(AppTestRunner::class)
class AiUserListTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()

    @After
    fun stop() {
        BpApplication.bpRealm.executeTransaction { it.where(BpwEcgResult::class.java).equalTo("id", 71L).findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null
        // the members the app kept for the account (its user realm outlives the test)
        BaseApplication.USER_REALM.executeTransaction { it.where(RealmUserListDto::class.java).findAll().deleteAllFromRealm() }
        BaseUtils.loginOut()
        org.koin.core.context.stopKoin()
        server.stop()
    }

    private fun serverMember(user: String, id: String) = JsonParser.parseString(postForm(server, "v1/member/getExtend", "userId=$user"))
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }

    @Test
    fun membersOfTheAccountAndOnePicked() {
        server.start(0)
        server.pointAppHere()
        val user = BpwApp.signIn(server)
        val bob = JsonParser.parseString(postForm(server, "v1/member/createExtend",
            "userId=$user&name=Bob&gender=1&dateBirth=1990-05-01&height=180&weight=75&aiDefault=0")).asJsonObject["data"].asJsonObject["id"].asString
        BpwApp.onWifi()
        // a record the app uploaded: on the server without a member, and in the app's store with its server id
        val file = "20231114221320"
        val ecgId = HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", user, file, """"heartRate":72""", member = "")
        val header = ByteArray(48).also { h -> h[1] = 2; (0..3).forEach { h[2 + it] = (1_700_000_000 shr (8 * it)).toByte() }; h[10] = 30; h[20] = 72 }
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BpwEcgResult().apply { id = 71; userId = user; deviceSn = "2301W0001"; deviceName = "BP2W 0001"; fileName = file
                fileContent = header + ByteArray(30 * 250 * 2); this.ecgId = ecgId.toString(); uploadState = 1; isUploaded = true })
        }
        GlobalData.deviceName = "BP2W 0001"

        // as BpwEcgAiFragment opens a tapped record
        val intent = Intent(app, BpwAiEcgDetailActivity::class.java).putExtra("ai_device_date", file.toLong())
            .putExtra("ai_device_name", "BP2W 0001").putExtra("ai_device_sn", "2301W0001")
        val detail = Robolectric.buildActivity(BpwAiEcgDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<View>(R.id.linearEcgDetails).performClick()
        val open = shadowOf(detail).nextStartedActivity
        assertEquals(UserListActivity::class.java.name, open.component!!.className)

        val list = Robolectric.buildActivity(UserListActivity::class.java, open).setup().visible().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerUserList)
        assertTrue("the account's members listed", idleUntil { rv.adapter!!.itemCount == 2 && rv.findViewHolderForAdapterPosition(1) != null })
        val rows = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        fun texts(id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Ann", "Bob"), texts(R.id.item_user_name))
        val age = Calendar.getInstance().get(Calendar.YEAR) - 1990
        assertEquals(listOf("--" + app.getString(R.string.ai_years), "$age " + app.getString(R.string.ai_years)), texts(R.id.item_user_year))
        assertEquals(listOf("--", app.getString(R.string.ai_male)), texts(R.id.item_user_gender))

        // Bob made the default member for analyses: on the server, then in the app's list
        rows[1].findViewById<View>(R.id.item_user_select).performClick()
        assertTrue("default on the server", idleUntil { serverMember(user, bob)["aiDefault"].asInt == 1 })
        assertTrue("default in the app", idleUntil { UserRealmDao.queryRealmUserDefault(user)?.id == bob })

        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linear_start).performClick()
        assertTrue(list.isFinishing)
        val stored = { BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 71L).findFirst()!! }
        assertTrue("assigned in the app", idleUntil { stored().memberId == bob })
        assertEquals("Bob", stored().name)
        assertEquals("Bob", detail.findViewById<TextView>(R.id.ecgDetailsName).text.toString())
        assertEquals(listOf(bob), HistoryKit.serverMembers(server, "ecg", user))
    }
}
