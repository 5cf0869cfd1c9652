package testenv

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File

/**
 * ARouter finds its generated route tables (ARouter$$Root$$…, $$Providers$$…, $$Interceptors$$… in
 * com.alibaba.android.arouter.routes) on a device by reading the APK's dex, which Robolectric lacks; the arouter-register
 * plugin's way is to register each of them in LogisticsCenter. Here they are found on the class path and registered so.
 * ARouter keeps its tables and its initialised state in statics that a new process starts without: both are dropped
 * first, so that each test's app initialises ARouter itself (its module applications call ARouter.init).
 */
object ARouterHost {
    private const val ROUTES = "com.alibaba.android.arouter.routes"

    fun registerRouteTables() {
        LogisticsCenter.suspend() // empties the tables
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))
            .forEach { it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false) }
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        LogisticsCenter::class.java.classLoader!!.getResources(ROUTES.replace('.', '/')).toList().filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().toList() }
            .filter { Regex("""ARouter\$\$(Root|Providers|Interceptors)\$\$\w+\.class""").matches(it) }
            .forEach { register.invoke(null, "$ROUTES.${it.removeSuffix(".class")}") }
    }
}
