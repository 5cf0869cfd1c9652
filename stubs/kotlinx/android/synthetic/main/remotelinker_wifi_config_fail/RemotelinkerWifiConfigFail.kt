// Stand-in for the Kotlin Android Extensions synthetic properties of layout remotelinker_wifi_config_fail
// (kotlinx.android.synthetic.main.remotelinker_wifi_config_fail): each id the code uses, looked up with findViewById
// on the activity.
package kotlinx.android.synthetic.main.remotelinker_wifi_config_fail

import android.app.Activity
import android.widget.TextView
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.view.BgTextView
import com.evvelor.remotelinkerlib.view.SetupProgressItemView

/**
 * Lookups run on each read rather than from the plugin's per-activity view cache, and an absent id
 * throws NullPointerException through !!.
 */
val Activity.tv_center_title_text: TextView
    get() = findViewById<TextView>(R.id.tv_center_title_text)!!

val Activity.pro_search_remote_linker: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_search_remote_linker)!!

val Activity.pro_connecting_to_remote_linker: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_connecting_to_remote_linker)!!

val Activity.pro_sending_wifi_info: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_sending_wifi_info)!!

val Activity.pro_connecting_internet: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_connecting_internet)!!

val Activity.tv_help: TextView
    get() = findViewById<TextView>(R.id.tv_help)!!

val Activity.tv_restart: BgTextView
    get() = findViewById<BgTextView>(R.id.tv_restart)!!
