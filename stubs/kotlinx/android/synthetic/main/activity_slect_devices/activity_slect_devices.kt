// Stands in for the Kotlin Android Extensions view properties of layout activity_slect_devices
// (kotlinx.android.synthetic.main.activity_slect_devices), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_slect_devices

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerSelectDevices: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerSelectDevices)!!
