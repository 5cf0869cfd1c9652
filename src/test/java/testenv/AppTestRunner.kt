package testenv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric's runner, which also ends every screen a test opened before its app is torn down, as a process end would:
 * all test classes share one class loader, so a screen left open still listens on the app's static buses in the next test.
 * Then the host's own end, [AndroidHost.end].
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var handler: Thread.UncaughtExceptionHandler? = null
    @Volatile private var crash: Throwable? = null

    /**
     * Android's own default uncaught-exception handler, which the app's handlers hand a crash on to, ends the process; the
     * JVM has none (Crashlytics' then calls System.exit). Here a crash fails the test it happens in, and the handlers the
     * test's app installed are dropped after it, as a process end would drop them.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // the runner stands outside the sandbox; the screens are the sandbox's
        runCatching {
            Class.forName(EndScreens::class.java.name, true, Thread.currentThread().contextClassLoader).getMethod("run").invoke(null)
        }
        super.afterTest(method, bootstrappedMethod)
        Thread.setDefaultUncaughtExceptionHandler(handler)
        crash?.let { throw AssertionError("the app crashed", it) }
    }
}

object EndScreens {
    @JvmStatic
    fun run() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val open = listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.RESTARTED, Stage.CREATED)
            .flatMap { stage -> monitor.getActivitiesInStage(stage).map { it to stage } }
        open.reversed().forEach { (activity: Activity, stage) ->
            // ActivityController.of would attach the activity again; the controller of an attached one
            val controller = ActivityController::class.java.getDeclaredConstructor(Activity::class.java, Intent::class.java)
                .apply { isAccessible = true }.newInstance(activity, activity.intent)
            if (stage == Stage.RESUMED) runCatching { controller.pause() }
            if (stage in listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED)) runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        runCatching { AndroidHost.end() }
    }
}
