// Stands in for the Kotlin Android Extensions view properties of layout activity_motion_reminder
// (kotlinx.android.synthetic.main.activity_motion_reminder), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_motion_reminder

import android.app.Activity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalrinix.o2smart.R

val Activity.movingDeviceSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.movingDeviceSwitch)!!

val Activity.movingDashboardSwitch: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.movingDashboardSwitch)!!
