// Stands in for the Kotlin Android Extensions view properties of layout activity_screen_mode
// (kotlinx.android.synthetic.main.activity_screen_mode), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_screen_mode

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerScreenMode: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerScreenMode)!!
