// Stands in for the Kotlin Android Extensions view properties of layout activity_baby_real_time_fragment
// (kotlinx.android.synthetic.main.activity_baby_real_time_fragment), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_baby_real_time_fragment

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting310.charts.BarChart
import com.github.mikephil.charting310.charts.LineChart
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.widget.BabyArcProgress
import com.zalrinix.o2smart.widget.BatteryLevelView
import pl.droidsonroids.gif.GifImageView

/**
 * Each property looks its view up in the fragment's root view with findViewById on every read,
 * without the view cache the plugin kept. requireView throws IllegalStateException when the
 * fragment has no view, where the plugin gave null, and a missing id throws NullPointerException.
 */
val Fragment.helpImg: ImageView
    get() = requireView().findViewById<ImageView>(R.id.helpImg)!!

val Fragment.babyAvatar: ImageView
    get() = requireView().findViewById<ImageView>(R.id.babyAvatar)!!

val Fragment.bvDashBattery: BatteryLevelView
    get() = requireView().findViewById<BatteryLevelView>(R.id.bvDashBattery)!!

val Fragment.dashRssiImg: ImageView
    get() = requireView().findViewById<ImageView>(R.id.dashRssiImg)!!

val Fragment.dashVolumeImg: GifImageView
    get() = requireView().findViewById<GifImageView>(R.id.dashVolumeImg)!!

val Fragment.dashTimerVal: TextView
    get() = requireView().findViewById<TextView>(R.id.dashTimerVal)!!

val Fragment.dashPause: TextView
    get() = requireView().findViewById<TextView>(R.id.dashPause)!!

val Fragment.dashLowVolume: ImageView
    get() = requireView().findViewById<ImageView>(R.id.dashLowVolume)!!

val Fragment.dashHintText: TextView
    get() = requireView().findViewById<TextView>(R.id.dashHintText)!!

val Fragment.arcSpo2Progress: BabyArcProgress
    get() = requireView().findViewById<BabyArcProgress>(R.id.arcSpo2Progress)!!

val Fragment.arcPrProgress: BabyArcProgress
    get() = requireView().findViewById<BabyArcProgress>(R.id.arcPrProgress)!!

val Fragment.dashImg: ImageView
    get() = requireView().findViewById<ImageView>(R.id.dashImg)!!

val Fragment.dashImgGif: GifImageView
    get() = requireView().findViewById<GifImageView>(R.id.dashImgGif)!!

val Fragment.dashMovingGif: GifImageView
    get() = requireView().findViewById<GifImageView>(R.id.dashMovingGif)!!

val Fragment.dashTextPi: TextView
    get() = requireView().findViewById<TextView>(R.id.dashTextPi)!!

val Fragment.dashLevelImg: ImageView
    get() = requireView().findViewById<ImageView>(R.id.dashLevelImg)!!

val Fragment.dashPiHint: TextView
    get() = requireView().findViewById<TextView>(R.id.dashPiHint)!!

val Fragment.rlLowerDialog: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.rlLowerDialog)!!

val Fragment.chartSpO2: LineChart
    get() = requireView().findViewById<LineChart>(R.id.chartSpO2)!!

val Fragment.chartPr: LineChart
    get() = requireView().findViewById<LineChart>(R.id.chartPr)!!

val Fragment.chartMoving: BarChart
    get() = requireView().findViewById<BarChart>(R.id.chartMoving)!!
