package com.evvelor.baselib.net.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.AppDB
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.time.Duration

/** What the worker tests share: the server stand-in, and a WorkManager that runs work, as the app's default process has it. */
abstract class WorkerSync {
    protected val server = LocalServer()
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val db get() = AppDB.getInstance(app)

    /** Drops the rows the test stored. */
    protected open suspend fun cleanRows() {}

    @After
    fun tearDown() {
        // the WorkManager later tests share runs no work again, as Robolectric leaves it (see freshWorkManager)
        WorkManager.getInstance(app).cancelAllWork()
        app.applicationInfo.processName = null
        freshWorkManager()
        runBlocking { cleanRows() }
        stopKoin()
        server.stop()
        LoginHelper.clearLoginInfo()
    }

    /** On a device androidx.startup's provider starts WorkManager for this app, in its default process (whose name
     *  Robolectric leaves unset); Robolectric runs no providers and keeps statics from earlier tests. */
    private fun freshWorkManager() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /** The app in its default process, pointed at the server stand-in; [user] signed in once given. */
    protected fun startOnline(user: String? = null) {
        app.applicationInfo.processName = app.packageName
        freshWorkManager()
        server.apply { start(0); pointAppHere() }
        user?.let { LoginHelper.userId = it }
    }

    protected fun idleUntil(done: () -> Boolean) = (1..400).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        runCatching(done).getOrDefault(false) || run { Thread.sleep(25); false }
    }
}
