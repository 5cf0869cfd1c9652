package testenv

import android.app.Application
import android.app.Instrumentation
import android.os.Looper
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The host's parts of a process start that Android does by itself and Robolectric leaves to the caller, done here once for
 * the start (AppLauncher) and every test. Registered in robolectric.properties as Instrumentation's shadow, it runs [start]
 * where Android installs the app's content providers: the app attached, its onCreate not yet run. The runner calls [end]
 * after each test, as the process's end.
 */
@Implements(Instrumentation::class)
class AndroidHost : ShadowInstrumentation() {
    @RealObject
    private lateinit var instrumentation: Instrumentation

    @Implementation
    fun callApplicationOnCreate(app: Application) {
        start(app)
        reflector(Direct_::class.java, instrumentation).callApplicationOnCreate(app)
    }

    @ForType(Instrumentation::class)
    interface Direct_ {
        @Direct
        fun callApplicationOnCreate(app: Application)
    }

    companion object {
        /** The host steps, before the app's own code runs. */
        fun start(app: Application) {
            boundServices()
            defaultProcess(app)
            workManager(app)
            ARouterHost.registerRouteTables() // ARouter finds its route tables in the APK's dex, which Robolectric lacks
            rawSounds(app)
        }

        /**
         * The sounds the app ships in res/raw play, as on a device: Robolectric's MediaPlayer opens only a source it is told
         * the length of (else MediaPlayer.create gives null), here each WAV's, from its header's byte rate and data size.
         */
        private fun rawSounds(app: Application) {
            Class.forName("${app.packageName}.R\$raw").fields.forEach { f ->
                val id = f.getInt(null)
                val wav = ByteBuffer.wrap(app.resources.openRawResource(id).use { it.readNBytes(44) }).order(ByteOrder.LITTLE_ENDIAN)
                val ms = if (wav.limit() == 44 && wav.getInt(28) > 0) (wav.getInt(40).toLong() * 1000 / wav.getInt(28)).toInt() else 0
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$id"), ShadowMediaPlayer.MediaInfo(ms, 0))
            }
        }

        /**
         * A bind creates the service that the manifest declares for the intent (onCreate), hands the connection its onBind
         * binder, and destroys the service when its last client unbinds, as Android does. Robolectric does so only when asked;
         * else it connects a null name and binder. A binder a test hands over for an intent still comes first.
         */
        private fun boundServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }

        /** The app runs in its default process, named after its package as the manifest names no other; Robolectric leaves the name unset. */
        private fun defaultProcess(app: Application) {
            if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        }

        /**
         * On a device androidx.startup's provider, from the merged manifest, initialises WorkManager with its default
         * configuration; the manifest here holds no such provider. The instance of an earlier test's app goes first.
         */
        private fun workManager(app: Application) {
            listOf("sDelegatedInstance", "sDefaultInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
            WorkManagerInitializer().create(app)
        }

        /** The process's end, once the screens are gone: the services still bound are unbound, and so destroyed, and the work stops. */
        fun end() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).boundServiceConnections.toList().forEach { runCatching { app.unbindService(it) } }
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            val work = WorkManagerImpl.getInstance() ?: return
            runCatching { work.cancelAllWork().result.get(5, TimeUnit.SECONDS) }
            // its threads end once idle; shut down, the pools would reject WorkManager's own last tasks
            listOf(work.configuration.executor, work.configuration.taskExecutor).forEach {
                (it as? ThreadPoolExecutor)?.run { setKeepAliveTime(1, TimeUnit.SECONDS); allowCoreThreadTimeOut(true) }
            }
        }
    }
}
