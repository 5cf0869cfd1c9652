// Stand-in for the Kotlin Android Extensions synthetic properties of layout remotelinker_wifi_setting
// (kotlinx.android.synthetic.main.remotelinker_wifi_setting): each id the code uses, looked up with findViewById
// on the activity.
package kotlinx.android.synthetic.main.remotelinker_wifi_setting

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.view.BgTextView

val Activity.et_wifi_ssid: EditText
    get() = findViewById<EditText>(R.id.et_wifi_ssid)!!

val Activity.et_wifi_pwd: EditText
    get() = findViewById<EditText>(R.id.et_wifi_pwd)!!

val Activity.rl_pwd_visiable: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rl_pwd_visiable)!!

val Activity.view_pwd_visiable: View
    get() = findViewById<View>(R.id.view_pwd_visiable)!!

val Activity.tv_not_support_5g_wifi_tip: TextView
    get() = findViewById<TextView>(R.id.tv_not_support_5g_wifi_tip)!!

val Activity.tv_learn_more: TextView
    get() = findViewById<TextView>(R.id.tv_learn_more)!!

val Activity.tv_next: BgTextView
    get() = findViewById<BgTextView>(R.id.tv_next)!!
