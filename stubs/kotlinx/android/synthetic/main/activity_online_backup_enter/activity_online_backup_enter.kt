// Stands in for the Kotlin Android Extensions view properties of layout activity_online_backup_enter
// (kotlinx.android.synthetic.main.activity_online_backup_enter), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_online_backup_enter

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalrinix.o2smart.R

val Activity.rlOnlineBackup: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlOnlineBackup)!!

val Activity.switchState: SwitchMaterial
    get() = findViewById<SwitchMaterial>(R.id.switchState)!!

val Activity.rlMonth: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlMonth)!!

val Activity.tvTipTime: TextView
    get() = findViewById<TextView>(R.id.tvTipTime)!!

val Activity.imgBuy: ImageView
    get() = findViewById<ImageView>(R.id.imgBuy)!!

val Activity.recordBuyCloud: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recordBuyCloud)!!

val Activity.btnBuy: AppCompatButton
    get() = findViewById<AppCompatButton>(R.id.btnBuy)!!

val Activity.tvTerms: TextView
    get() = findViewById<TextView>(R.id.tvTerms)!!

val Activity.tvPrivacy: TextView
    get() = findViewById<TextView>(R.id.tvPrivacy)!!
