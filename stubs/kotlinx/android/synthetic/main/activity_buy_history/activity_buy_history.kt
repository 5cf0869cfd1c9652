// Stands in for the Kotlin Android Extensions view properties of layout activity_buy_history
// (kotlinx.android.synthetic.main.activity_buy_history), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_buy_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R

val Activity.recyclerBuyHistory: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerBuyHistory)!!
