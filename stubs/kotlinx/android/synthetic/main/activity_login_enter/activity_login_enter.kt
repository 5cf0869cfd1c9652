// Stands in for the Kotlin Android Extensions view properties of layout activity_login_enter
// (kotlinx.android.synthetic.main.activity_login_enter), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_login_enter

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalrinix.o2smart.R

val Activity.inputEmail: EditText
    get() = findViewById<EditText>(R.id.inputEmail)!!

val Activity.inputPassword: EditText
    get() = findViewById<EditText>(R.id.inputPassword)!!

val Activity.loginPwdToggleBtn: ImageView
    get() = findViewById<ImageView>(R.id.loginPwdToggleBtn)!!

val Activity.forgetPassword: TextView
    get() = findViewById<TextView>(R.id.forgetPassword)!!

val Activity.btnSignin: Button
    get() = findViewById<Button>(R.id.btnSignin)!!

val Activity.startRegister: TextView
    get() = findViewById<TextView>(R.id.startRegister)!!
