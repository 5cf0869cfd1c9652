// Stands in for the Kotlin Android Extensions view properties of layout activity_sound_vibrations
// (kotlinx.android.synthetic.main.activity_sound_vibrations), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_sound_vibrations

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerSound: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerSound)!!
