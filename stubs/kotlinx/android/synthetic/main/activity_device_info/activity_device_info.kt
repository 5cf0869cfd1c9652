// Stands in for the Kotlin Android Extensions view properties of layout activity_device_info
// (kotlinx.android.synthetic.main.activity_device_info), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_device_info

import android.app.Activity
import android.widget.TextView
import com.zalrinix.o2smart.R

val Activity.deviceInfo: TextView
    get() = findViewById<TextView>(R.id.deviceInfo)!!
