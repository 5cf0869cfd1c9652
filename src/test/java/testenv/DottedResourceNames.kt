package testenv

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The resource table here is built by aapt 1, which stores a dotted resource name (such as the
 * Crashlytics build id "com.google.firebase.crashlytics.mapping_file_id") with underscores; aapt 2
 * keeps the dots. Looks a dotted name up under its stored form too. Registered in robolectric.properties.
 */
@Implements(Resources::class)
class DottedResourceNames : ShadowResources() {
    @RealObject
    private lateinit var real: Resources

    @Implementation
    fun getIdentifier(name: String, defType: String?, defPackage: String?): Int {
        val r = reflector(Direct_::class.java, real)
        val id = r.getIdentifier(name, defType, defPackage)
        if (id != 0 || '.' !in name.substringAfter('/')) return id
        val (head, entry) = if ('/' in name) name.substringBeforeLast('/') + "/" to name.substringAfterLast('/') else "" to name
        return r.getIdentifier(head + entry.replace('.', '_'), defType, defPackage)
    }

    @ForType(Resources::class)
    interface Direct_ {
        @Direct
        fun getIdentifier(name: String, defType: String?, defPackage: String?): Int
    }
}
