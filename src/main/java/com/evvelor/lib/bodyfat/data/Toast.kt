/*
 * Extension that shows an existing Toast with text from a string resource id.
 */
package com.evvelor.lib.bodyfat.data

import android.widget.Toast

fun Toast.showShort(resStr: Int) {
    setText(resStr)
    show()
}
