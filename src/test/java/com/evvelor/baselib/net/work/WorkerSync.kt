package com.evvelor.baselib.net.work

import android.os.Looper
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.AppDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

/** What the worker tests share: the server stand-in (the app's WorkManager runs work, as in its default process: testenv.AndroidHost). */
abstract class WorkerSync {
    protected val server = LocalServer()
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val db get() = AppDB.getInstance(app)

    /** Drops the rows the test stored. */
    protected open suspend fun cleanRows() {}

    @After
    fun tearDown() {
        runBlocking { cleanRows() }
        stopKoin()
        server.stop()
        LoginHelper.clearLoginInfo()
    }

    /** The app pointed at the server stand-in; [user] signed in once given. */
    protected fun startOnline(user: String? = null) {
        server.apply { start(0); pointAppHere() }
        user?.let { LoginHelper.userId = it }
    }

    /** Up to 20 s of real time: WorkManager counts a work's initial delay (UploadWorker's 10 s) on the real clock. */
    protected fun idleUntil(done: () -> Boolean) = (1..800).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching(done).getOrDefault(false) || run { Thread.sleep(25); false }
    }
}
