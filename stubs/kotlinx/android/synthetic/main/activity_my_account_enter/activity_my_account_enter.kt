// Stands in for the Kotlin Android Extensions view properties of layout activity_my_account_enter
// (kotlinx.android.synthetic.main.activity_my_account_enter), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_my_account_enter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalrinix.o2smart.R

val Activity.userIcon: ImageView
    get() = findViewById<ImageView>(R.id.userIcon)!!

val Activity.linearVip: LinearLayout
    get() = findViewById<LinearLayout>(R.id.linearVip)!!

val Activity.userName: TextView
    get() = findViewById<TextView>(R.id.userName)!!

val Activity.userEmail: TextView
    get() = findViewById<TextView>(R.id.userEmail)!!

val Activity.userAccount: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.userAccount)!!

val Activity.userHistory: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.userHistory)!!

val Activity.userDeleteData: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.userDeleteData)!!

val Activity.userSignOut: TextView
    get() = findViewById<TextView>(R.id.userSignOut)!!
