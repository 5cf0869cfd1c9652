// Stands in for the Kotlin Android Extensions view properties of layout activity_device_dfu_update
// (kotlinx.android.synthetic.main.activity_device_dfu_update), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_device_dfu_update

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.zalrinix.o2smart.R

/**
 * Each property runs findViewById on every read, while the plugin's generated code cached found
 * views per activity. A missing id throws NullPointerException here through !!.
 */
val Activity.linearVer: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearVer)!!

val Activity.versionNameBaby: TextView
    get() = findViewById<TextView>(R.id.versionNameBaby)!!

val Activity.versionHint: TextView
    get() = findViewById<TextView>(R.id.versionHint)!!

val Activity.linearVersion: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearVersion)!!

val Activity.versionNow: TextView
    get() = findViewById<TextView>(R.id.versionNow)!!

val Activity.versionNew: TextView
    get() = findViewById<TextView>(R.id.versionNew)!!

val Activity.versionUpdate: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.versionUpdate)!!

val Activity.versionUpgrade: TextView
    get() = findViewById<TextView>(R.id.versionUpgrade)!!

val Activity.versionNameStation: TextView
    get() = findViewById<TextView>(R.id.versionNameStation)!!

val Activity.versionStationNow: TextView
    get() = findViewById<TextView>(R.id.versionStationNow)!!

val Activity.versionStationNew: TextView
    get() = findViewById<TextView>(R.id.versionStationNew)!!

val Activity.versionStationUpdate: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.versionStationUpdate)!!
