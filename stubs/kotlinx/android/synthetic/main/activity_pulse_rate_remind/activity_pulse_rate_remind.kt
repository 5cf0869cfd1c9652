// Stands in for the Kotlin Android Extensions view properties of layout activity_pulse_rate_remind
// (kotlinx.android.synthetic.main.activity_pulse_rate_remind), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_pulse_rate_remind

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalrinix.o2smart.R

/**
 * No lookup is cached here, unlike the plugin, which kept found views in a per-activity map. Each
 * read searches the view tree again, and !! throws when the id is absent.
 */
val Activity.rlPrUpThreshold: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlPrUpThreshold)!!

val Activity.tvHrUpThresholdVal: TextView
    get() = findViewById<TextView>(R.id.tvHrUpThresholdVal)!!

val Activity.rlPrLowThreshold: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlPrLowThreshold)!!

val Activity.tvHrLowThresholdVal: TextView
    get() = findViewById<TextView>(R.id.tvHrLowThresholdVal)!!

val Activity.dasPrBoardSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.dasPrBoardSwitch)!!

val Activity.rlRateVibrationReminder: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlRateVibrationReminder)!!

val Activity.rateVibrationReminder: TextView
    get() = findViewById<TextView>(R.id.rateVibrationReminder)!!

val Activity.stVibrationSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.stVibrationSwitch)!!

val Activity.rlRateSoundReminder: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlRateSoundReminder)!!

val Activity.stSoundSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.stSoundSwitch)!!
