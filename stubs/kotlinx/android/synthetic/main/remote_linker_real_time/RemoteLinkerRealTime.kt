// Stand-in for the Kotlin Android Extensions synthetic properties of layout remote_linker_real_time
// (kotlinx.android.synthetic.main.remote_linker_real_time): each id the code uses, looked up with findViewById
// on the fragment's view.
package kotlinx.android.synthetic.main.remote_linker_real_time

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.view.AlarmTextView
import com.evvelor.remotelinkerlib.view.BatteryView
import com.evvelor.remotelinkerlib.view.RemoteLinkerConnectStatusView
import com.evvelor.remotelinkerlib.view.RemoteLinkerReminderView
import com.evvelor.remotelinkerlib.view.RemoteLinkerWaveView

/**
 * requireView() makes every property throw IllegalStateException while the fragment has no view,
 * where the plugin's getters gave null. Each read also repeats findViewById instead of using the
 * plugin's per-fragment view cache, which it cleared in onDestroyView.
 */
val Fragment.remote_linker_connect_status_view: RemoteLinkerConnectStatusView
    get() = requireView().findViewById<RemoteLinkerConnectStatusView>(R.id.remote_linker_connect_status_view)!!

val Fragment.iv_device: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_device)!!

val Fragment.iv_ble_status: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_ble_status)!!

val Fragment.iv_wifi_status: ImageView
    get() = requireView().findViewById<ImageView>(R.id.iv_wifi_status)!!

val Fragment.bv_dash_battery: BatteryView
    get() = requireView().findViewById<BatteryView>(R.id.bv_dash_battery)!!

val Fragment.reminder_view: RemoteLinkerReminderView
    get() = requireView().findViewById<RemoteLinkerReminderView>(R.id.reminder_view)!!

val Fragment.rl_spo2_values: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.rl_spo2_values)!!

val Fragment.pb_spo2_values: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.pb_spo2_values)!!

val Fragment.tv_spo2_value: AlarmTextView
    get() = requireView().findViewById<AlarmTextView>(R.id.tv_spo2_value)!!

val Fragment.tv_pr_value: AlarmTextView
    get() = requireView().findViewById<AlarmTextView>(R.id.tv_pr_value)!!

val Fragment.tv_pi_value: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_pi_value)!!

val Fragment.oxi_view_container: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.oxi_view_container)!!

val Fragment.wave_view: RemoteLinkerWaveView
    get() = requireView().findViewById<RemoteLinkerWaveView>(R.id.wave_view)!!
