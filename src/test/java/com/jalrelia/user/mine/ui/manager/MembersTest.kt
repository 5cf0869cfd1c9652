/*
 * Exercises the family member screens against a local server. signIn registers and logs in an
 * account, then inserts the account holder's own member row into Room through the Koin-provided
 * Repository. One test adds a member, checks the server's list, deletes it through the list's
 * long-press menu, and checks that the server drops it while the local row stays, flagged deleted.
 * The other creates a member on the server directly, edits it from the list, and checks both the
 * server record and the reloaded list. serverMembers gives the member names the server holds, in
 * its order.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.jalrelia.postForm
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.google.gson.JsonParser
import com.jalrelia.db.room.UserData
import com.jalrelia.user.R
import com.jalrelia.user.mine.adapter.UserListAdapter
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.evvelor.common.util.time.TimeUtils
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import java.net.*

/** G2: a signed-in user adds a family member, sees it in the member list, edits and deletes one, against the server stand-in. */
@RunWith(AppTestRunner::class)
class MembersTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        server.stop()
        LoginHelper.userId = ""; LoginHelper.token = ""
        // join() holds teardown until the tables are empty, so the next test starts from a clear
        // database.
        kotlin.concurrent.thread { com.jalrelia.db.room.AppDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() // a singleton that outlives the test; Room refuses the main thread
        org.koin.core.context.stopKoin()
    }

    private fun post(path: String, form: String) = postForm(server, path, form)

    // Sends the current LoginHelper.userId, so it only works after signIn; the assertions expect
    // the account holder's name first.
    private fun serverMembers() = JsonParser.parseString(post("v1/member/getExtend", "userId=${LoginHelper.userId}"))
        .asJsonObject["data"].asJsonArray.map { it.asJsonObject["name"].asString }


    /** Ann signs in; the member row sign-in keeps for the account holder is in the app's database. */
    private fun signIn() {
        post("app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
        val user = JsonParser.parseString(post("login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        LoginHelper.userId = user["userId"].asString; LoginHelper.token = user["token"].asString
        // The holder's row is inserted with memberId 1 as main and current member, and runBlocking
        // waits for it before any screen opens.
        kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<com.evvelor.baselib.repository.Repository>()
            .insertUserData(UserData(memberId = 1, startMemberId = 1, userId = LoginHelper.userId, name = "ann", isMainUser = true, isCurMember = true)) }
    }

    @Test
    fun addSeeAndDeleteAMember() {
        val app = RuntimeEnvironment.getApplication()
        signIn()

        // The extra user_type 1 goes with the add button userAddSave used below; the edit flow
        // later uses userEditSave instead.
        val add = Robolectric.buildActivity(UserInformationActivity::class.java, Intent(app, UserInformationActivity::class.java).putExtra("user_type", 1)).setup().get()
        add.findViewById<EditText>(R.id.userName).setText("Bob")
        // Gender and birth date are written into the views as text without their pickers, so the
        // save has to read them from these views.
        add.findViewById<TextView>(R.id.userGender).text = add.getString(com.evvelor.common.R.string.male)
        add.findViewById<TextView>(R.id.userDateOfBirth).text = "1990-05-01"
        add.findViewById<View>(R.id.userAddSave).performClick()
        // The server is queried only after the screen finishes, so the create request has
        // completed by then.
        assertTrue("saved and closed", idleUntil { add.isFinishing })
        assertEquals(listOf("ann", "Bob"), serverMembers())

        deleteSecondMember("Bob")
        // The delete is sent after the menu click without blocking, so the server list is polled
        // until only the holder remains.
        assertTrue("deleted on the server", idleUntil { serverMembers() == listOf("ann") })
        // the app keeps the row, flagged deleted (UserInformationViewModel.deleteMemberInDb)
        assertTrue(idleUntil { kotlinx.coroutines.runBlocking { org.koin.core.context.GlobalContext.get().get<com.evvelor.baselib.repository.Repository>()
            .getServerUserData(LoginHelper.userId) }.any { it.name == "Bob" && it.isDeleted } })
    }

    @Test
    fun editAMember() {
        signIn()
        // Created on the server directly, bypassing the app; its id is kept so the edit can be
        // shown to update this record and not make a new one.
        val bob = JsonParser.parseString(post("v1/member/createExtend", "userId=${LoginHelper.userId}&name=Bob&gender=1&dateBirth=1990-05-01"))
            .asJsonObject["data"].asJsonObject["id"].asString // added on another phone
        val list = Robolectric.buildActivity(UserListActivity::class.java).setup().visible()
        val rows = list.get().findViewById<RecyclerView>(R.id.recyclerUserList)
        // Waits for both the item count and a bound view holder at position 1, since rows may be
        // counted before they are laid out.
        assertTrue("both members listed", idleUntil { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null })
        (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { it.findViewById<TextView>(R.id.item_user_name).text == "Bob" }
            .findViewById<View>(R.id.item_edit_user_img).performClick()

        // The list is paused while the edit screen runs and resumed near the end, and the final
        // check waits for the edited values to appear after that resume.
        list.pause()
        // The edit screen is built from the exact intent the list started, so it gets the list's
        // extras.
        val edit = Robolectric.buildActivity(UserInformationActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        val name = edit.findViewById<EditText>(R.id.userName)
        assertTrue("Bob's record shown", idleUntil { name.text.toString() == "Bob" })
        name.setText("Robert")
        edit.findViewById<TextView>(R.id.userDateOfBirth).text = "1991-06-02"
        edit.findViewById<View>(R.id.userEditSave).performClick()
        assertTrue("saved and closed", idleUntil { edit.isFinishing })

        val onServer = JsonParser.parseString(post("v1/member/getExtend", "userId=${LoginHelper.userId}")).asJsonObject["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("ann", "Robert"), onServer.map { it["name"].asString })
        assertEquals(bob, onServer[1]["id"].asString)
        // getYmdDate brings the server's dateBirth into the same form as the entered 1991-06-02
        // for comparison.
        assertEquals("1991-06-02", TimeUtils.getYmdDate(onServer[1]["dateBirth"].asString))
        list.resume()
        // Adapter items are cast to UserData, and memberId is compared as text with the server id,
        // which ties the row to the same record.
        assertTrue("the list shows the edited member", idleUntil { (rows.adapter as UserListAdapter).getList()!!.map { it as UserData }
            .any { it.name == "Robert" && it.memberId.toString() == bob && TimeUtils.getYmdDate(it.birthday) == "1991-06-02" } })
        // Still two rows, so editing replaced the member and did not add one.
        assertEquals(2, rows.adapter!!.itemCount)
    }
}

/**
 * Flattens a view tree depth-first, each parent before its children; deleteSecondMember searches
 * it for the delete item.
 */
private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Opens the member list holding two members and deletes [name] through its long-press menu. */
fun deleteSecondMember(name: String): UserListActivity {
    // Opens a new list screen, so the caller must already have exactly two members on record.
    val list = Robolectric.buildActivity(UserListActivity::class.java).setup().visible().get()
    val rows = list.findViewById<RecyclerView>(R.id.recyclerUserList)
    assertTrue("both members listed", idleUntil { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null })
    (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }.first { it.findViewById<TextView>(R.id.item_user_name).text == name }
        .findViewById<View>(R.id.linear_start).performLongClick()
    idleUntil { true }
    // last() takes the final match in depth-first order and throws if no TextView shows the delete
    // string.
    views(list.window.decorView).filterIsInstance<TextView>().last { it.text == list.getString(com.evvelor.common.R.string.delete) }.performClick()
    return list
}
