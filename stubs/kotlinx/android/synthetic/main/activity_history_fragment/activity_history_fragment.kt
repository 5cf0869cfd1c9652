// Stands in for the Kotlin Android Extensions view properties of layout activity_history_fragment
// (kotlinx.android.synthetic.main.activity_history_fragment), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_history_fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.widget.ChartViewPager

/**
 * Every read goes through requireView(), which throws IllegalStateException before the fragment's
 * view exists or after it is destroyed. The plugin's code returned null in that case, and it
 * cached lookups per fragment.
 */
val Fragment.hisTitle: TextView
    get() = requireView().findViewById<TextView>(R.id.hisTitle)!!

val Fragment.hisModel: ImageView
    get() = requireView().findViewById<ImageView>(R.id.hisModel)!!

val Fragment.hisWeek: Button
    get() = requireView().findViewById<Button>(R.id.hisWeek)!!

val Fragment.hisMonth: Button
    get() = requireView().findViewById<Button>(R.id.hisMonth)!!

val Fragment.hisYear: Button
    get() = requireView().findViewById<Button>(R.id.hisYear)!!

val Fragment.llHisChart: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.llHisChart)!!

val Fragment.hisBloodOxygen: ImageView
    get() = requireView().findViewById<ImageView>(R.id.hisBloodOxygen)!!

val Fragment.hisDrops: ImageView
    get() = requireView().findViewById<ImageView>(R.id.hisDrops)!!

val Fragment.hisLowSpO2: ImageView
    get() = requireView().findViewById<ImageView>(R.id.hisLowSpO2)!!

val Fragment.hisViewPager: ChartViewPager
    get() = requireView().findViewById<ChartViewPager>(R.id.hisViewPager)!!

val Fragment.hisRecyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.hisRecyclerView)!!

val Fragment.hisNoData: TextView
    get() = requireView().findViewById<TextView>(R.id.hisNoData)!!
