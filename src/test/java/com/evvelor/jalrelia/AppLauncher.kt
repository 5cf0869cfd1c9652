package com.evvelor.jalrelia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.FitbitApi
import server.LocalServer
import server.SocketRelay
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app (outside the normal test run):  mvn -q test -Dtest=AppLauncher
 * The server stand-in is started first and the app is pointed at it; then the manifest's launcher runs through
 * MainApp (or -Dactivity=<class> with -Dextras=key=value,key2=value2), the host's parts done by testenv.AndroidHost.
 * Follows the activities started, up to the last one the app can open, and writes target/screen/<name>.png and
 * <name>-views.txt (class, id name, text) of the screen reached.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        val server = LocalServer()
        server.start(0)
        server.pointAppHere()
        val relay = SocketRelay().apply { start(0); pointAppHere() }
        val fitbit = FitbitApi().apply { start(0); pointAppHere() }
        try {
            val app = RuntimeEnvironment.getApplication()
            val named = System.getProperty("activity")?.takeIf { it.isNotBlank() }
            val intent = if (named != null) Intent().setComponent(ComponentName(app, named))
            else app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val first = Robolectric.buildActivity(cls, intent).setup().visible().get()
            settle()
            // the screen reached: the launcher may have started another activity
            var activity: Activity? = null
            var next = shadowOf(app).nextStartedActivity
            val controllers = mutableListOf<Activity>()
            while (next != null) {
                // an implicit intent opens the app's activity that it resolves to, as Android's would; one that none answers ends the run here
                if (next.component == null) next.component = app.packageManager.resolveActivity(next, 0)?.activityInfo
                    ?.takeIf { it.packageName == app.packageName }?.let { ComponentName(it.packageName, it.name) } ?: break
                @Suppress("UNCHECKED_CAST")
                val c = Class.forName(next.component!!.className) as Class<Activity>
                controllers += Robolectric.buildActivity(c, next).setup().visible().get()
                settle()
                next = shadowOf(app).nextStartedActivity
            }
            activity = controllers.lastOrNull() ?: first
            write(activity!!, File(System.getProperty("screen.dir", "target/screen")).apply { mkdirs() })
        } finally {
            relay.stop()
            fitbit.stop()
            server.stop()
        }
    }

    /** The screen's start settles as a user watches it: its background work (threads, coroutines' delays) gets two seconds, its replies to the main thread run. */
    private fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun write(activity: Activity, out: File) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // a dialog shown over the screen (e.g. the privacy consent) is a window of its own: drawn centred on top
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        dialog?.let {
            canvas.save(); canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f); it.draw(canvas); canvas.restore()
        }
        val name = activity.javaClass.simpleName
        val png = File(out, "$name.png")
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dump = StringBuilder()
        fun walk(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            val text = (v as? TextView)?.text?.let { " text=\"$it\"" } ?: ""
            dump.append("  ".repeat(depth)).append(v.javaClass.name)
                .append(id?.let { " id=$it" } ?: "").append(" [${v.left},${v.top},${v.right},${v.bottom}]").append(text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(root, 0)
        dialog?.let { walk(it, 0) }
        File(out, "$name-views.txt").writeText(dump.toString())
        println("Reached ${activity.javaClass.name}; screenshot ${png.absolutePath} (${bmp.width}x${bmp.height})")
        print(dump)
    }
}
