// Stands in for the Kotlin Android Extensions view properties of layout activity_register_enter
// (kotlinx.android.synthetic.main.activity_register_enter), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_register_enter

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalrinix.o2smart.R

val Activity.nameEdit: EditText
    get() = findViewById<EditText>(R.id.nameEdit)!!

val Activity.emailEdit: EditText
    get() = findViewById<EditText>(R.id.emailEdit)!!

val Activity.passwordEdit: EditText
    get() = findViewById<EditText>(R.id.passwordEdit)!!

val Activity.regPwdToggleBtn: ImageView
    get() = findViewById<ImageView>(R.id.regPwdToggleBtn)!!

val Activity.againPasswordEdit: EditText
    get() = findViewById<EditText>(R.id.againPasswordEdit)!!

val Activity.regConfirmPwdToggle: ImageView
    get() = findViewById<ImageView>(R.id.regConfirmPwdToggle)!!

val Activity.checkUse: CheckBox
    get() = findViewById<CheckBox>(R.id.checkUse)!!

val Activity.agreeText1: TextView
    get() = findViewById<TextView>(R.id.agreeText1)!!

val Activity.checkPol: CheckBox
    get() = findViewById<CheckBox>(R.id.checkPol)!!

val Activity.agreeText2: TextView
    get() = findViewById<TextView>(R.id.agreeText2)!!

val Activity.registerBtn: Button
    get() = findViewById<Button>(R.id.registerBtn)!!
