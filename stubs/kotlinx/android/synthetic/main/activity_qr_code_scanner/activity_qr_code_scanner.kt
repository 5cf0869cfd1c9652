// Stands in for the Kotlin Android Extensions view properties of layout activity_qr_code_scanner
// (kotlinx.android.synthetic.main.activity_qr_code_scanner), which the removed compiler plugin generated:
// each id the code uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_qr_code_scanner

import android.app.Activity
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.zalrinix.o2smart.R

val Activity.scannerZxing: ZXingView
    get() = findViewById<ZXingView>(R.id.scannerZxing)!!
