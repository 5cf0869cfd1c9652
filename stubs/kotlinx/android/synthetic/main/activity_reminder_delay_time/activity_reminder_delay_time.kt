// Stands in for the Kotlin Android Extensions view properties of layout activity_reminder_delay_time
// (kotlinx.android.synthetic.main.activity_reminder_delay_time), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_reminder_delay_time

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerDelayTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerDelayTime)!!
