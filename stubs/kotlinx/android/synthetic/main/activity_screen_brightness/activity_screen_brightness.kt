// Stands in for the Kotlin Android Extensions view properties of layout activity_screen_brightness
// (kotlinx.android.synthetic.main.activity_screen_brightness), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_screen_brightness

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerScreenBrightness: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerScreenBrightness)!!
