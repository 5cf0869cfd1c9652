// Stands in for the Kotlin Android Extensions view properties of layout activity_no_value_reminder
// (kotlinx.android.synthetic.main.activity_no_value_reminder), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_no_value_reminder

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalrinix.o2smart.R

val Activity.noValueDeviceSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.noValueDeviceSwitch)!!

val Activity.noValueDashboardSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.noValueDashboardSwitch)!!

val Activity.rlDelayTime: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlDelayTime)!!

val Activity.tvDelayTimeVal: TextView
    get() = findViewById<TextView>(R.id.tvDelayTimeVal)!!
