package com.evvelor.jalrelia.history

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.google.gson.JsonParser
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.net.HttpURLConnection
import java.net.URL

/** What the history list tests share: a signed-in user with two members (Ann current, Bob), records on the server stand-in. */
object HistoryKit {
    val db: AppDB get() = AppDB.getInstance(RuntimeEnvironment.getApplication())

    fun signIn(server: LocalServer, user: String) {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        LoginHelper.token = "t-$user"
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        runBlocking {
            db.userDataDao().insert(listOf(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true),
                UserData(memberId = 6, userId = user, name = "Bob")))
        }
    }

    fun signOut(server: LocalServer) {
        LoginHelper.userId = ""; LoginHelper.token = ""
        // the Room database is a static singleton that outlives the test's app: empty it as a process end would
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        vMStores.clear()
        org.koin.core.context.stopKoin()
        server.stop()
    }

    /** Posts [json] to [path] as the app's upload would, and returns the server id of the record named [fileName]. */
    fun upload(server: LocalServer, path: String, group: String, user: String, fileName: String, json: String, member: String = "5"): Long {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"userId":"$user","memberId":"$member","fileName":"$fileName",$json}""".toByteArray()) }
        c.inputStream.use { it.readBytes() }
        return serverIds(server, group, user).getValue(fileName)
    }

    fun serverIds(server: LocalServer, group: String, user: String) = server.stored(group, user)
        .map { JsonParser.parseString(it).asJsonObject }.associate { it["fileName"].asString to it["id"].asLong }

    fun serverMembers(server: LocalServer, group: String, user: String) = server.stored(group, user)
        .map { JsonParser.parseString(it).asJsonObject["memberId"].asString }

    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(10)
        }
        return false
    }

    /** The activity's views; popups are added over the content last, so the last match is the topmost one. */
    fun views(a: Activity): List<View> = all(a.window.decorView)

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    fun click(a: Activity, id: Int) = assertTrue(idleUntil { views(a).last { it.id == id && it.isShown }.performClick() })
    fun clickText(a: Activity, text: String) =
        assertTrue(idleUntil { views(a).last { it is TextView && it.text.toString() == text && it.isShown }.performClick() })

    /** A finger's tap where [v] is on screen: the topmost view there (an overlay such as a guide) takes it. */
    fun tapOver(a: Activity, v: View) {
        val at = IntArray(2).also(v::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { a.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)) }
    }

    /** Taps the list row (a record, not a month header) whose record matches [which]. */
    fun tapRow(rv: RecyclerView, which: (Any) -> Boolean) {
        val adapter = rv.adapter as BaseNodeAdapter
        val pos = adapter.data.indexOfFirst(which)
        rv.scrollToPosition(pos); rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /** Selection mode, select all, delete, confirm. */
    fun deleteAll(a: Activity) {
        click(a, com.evvelor.jalrelia.R.id.iv_right)
        click(a, com.evvelor.jalrelia.R.id.tv_all)
        click(a, com.evvelor.jalrelia.R.id.ctl_delete)
        clickText(a, a.getString(com.evvelor.common.R.string.delete))
    }

    /** Selection mode, select all, move to the other member (Bob) in the member popup. */
    fun moveAllToBob(a: Activity) {
        click(a, com.evvelor.jalrelia.R.id.iv_right)
        click(a, com.evvelor.jalrelia.R.id.tv_all)
        click(a, com.evvelor.jalrelia.R.id.ctl_belong)
        pickBob(a)
    }

    /** In the open member popup, chooses Bob and adopts. */
    fun pickBob(a: Activity) {
        val members = { views(a).filterIsInstance<RecyclerView>().last { it.id == com.evvelor.jalrelia.R.id.rv_member_list } }
        assertTrue(idleUntil { members().adapter!!.itemCount > 0 })
        val rv = members()
        val bob = (0 until rv.adapter!!.itemCount).firstNotNullOf { pos ->
            rv.scrollToPosition(pos); rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
            rv.findViewHolderForAdapterPosition(pos)?.itemView?.takeIf { row -> all(row).any { it is TextView && it.text.toString() == "Bob" } }
        }
        bob.performClick()
        click(a, com.evvelor.jalrelia.R.id.dialog_tv_btn_adopt)
    }
}
