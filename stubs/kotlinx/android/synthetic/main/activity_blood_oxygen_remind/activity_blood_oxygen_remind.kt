// Stands in for the Kotlin Android Extensions view properties of layout activity_blood_oxygen_remind
// (kotlinx.android.synthetic.main.activity_blood_oxygen_remind), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_blood_oxygen_remind

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalrinix.o2smart.R

/**
 * Each property calls findViewById on the activity at every read, without the plugin's view cache,
 * and throws NullPointerException when the id is not in the current layout.
 */
val Activity.vibrationSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.vibrationSwitch)!!

val Activity.volumeSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.volumeSwitch)!!

val Activity.rlThreshold: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlThreshold)!!

val Activity.tvThreshold: TextView
    get() = findViewById<TextView>(R.id.tvThreshold)!!

val Activity.tvThresholdVal: TextView
    get() = findViewById<TextView>(R.id.tvThresholdVal)!!

val Activity.dasSpo2BoardSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.dasSpo2BoardSwitch)!!

val Activity.oxgenDashboardReminder: TextView
    get() = findViewById<TextView>(R.id.oxgenDashboardReminder)!!

val Activity.rlSoundReminder: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlSoundReminder)!!

val Activity.spo2VibrationReminder: TextView
    get() = findViewById<TextView>(R.id.spo2VibrationReminder)!!

val Activity.rlSpo2Vibration: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlSpo2Vibration)!!

val Activity.setSpo2Vibration: TextView
    get() = findViewById<TextView>(R.id.setSpo2Vibration)!!

val Activity.setSpo2VibrationVal: TextView
    get() = findViewById<TextView>(R.id.setSpo2VibrationVal)!!
