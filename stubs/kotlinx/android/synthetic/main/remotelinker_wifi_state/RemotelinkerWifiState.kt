// Stand-in for the Kotlin Android Extensions synthetic properties of layout remotelinker_wifi_state
// (kotlinx.android.synthetic.main.remotelinker_wifi_state): each id the code uses, looked up with findViewById
// on the activity.
package kotlinx.android.synthetic.main.remotelinker_wifi_state

import android.app.Activity
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.view.BgTextView
import com.evvelor.remotelinkerlib.view.CircularProgressView
import com.evvelor.remotelinkerlib.view.SetupProgressItemView
import com.evvelor.remotelinkerlib.view.SetupStatusImageView

/**
 * These getters search this activity afresh on every read, whereas the plugin cached each found
 * view per activity. A missing id throws NullPointerException through !!.
 */
val Activity.iv_center_img: SetupStatusImageView
    get() = findViewById<SetupStatusImageView>(R.id.iv_center_img)!!

val Activity.progress_circular: CircularProgressView
    get() = findViewById<CircularProgressView>(R.id.progress_circular)!!

val Activity.pro_search_remote_linker: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_search_remote_linker)!!

val Activity.pro_connecting_to_remote_linker: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_connecting_to_remote_linker)!!

val Activity.pro_sending_wifi_info: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_sending_wifi_info)!!

val Activity.pro_connecting_internet: SetupProgressItemView
    get() = findViewById<SetupProgressItemView>(R.id.pro_connecting_internet)!!

val Activity.tv_done: BgTextView
    get() = findViewById<BgTextView>(R.id.tv_done)!!
