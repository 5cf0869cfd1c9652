// Stands in for the Kotlin Android Extensions view properties of layout activity_o2_main
// (kotlinx.android.synthetic.main.activity_o2_main), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_o2_main

import android.app.Activity
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrinix.o2smart.R

val Activity.homeBack: ImageView
    get() = findViewById<ImageView>(R.id.homeBack)!!

val Activity.homeDelete: ImageView
    get() = findViewById<ImageView>(R.id.homeDelete)!!

val Activity.navigation: BottomNavigationView
    get() = findViewById<BottomNavigationView>(R.id.navigation)!!
