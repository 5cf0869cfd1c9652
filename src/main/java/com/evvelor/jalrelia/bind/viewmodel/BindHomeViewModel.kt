package com.evvelor.jalrelia.bind.viewmodel

/**
 * A zero release part is left off, so "010200" gives "1.2"; one character or fewer gives no
 * version.
 */
fun String.getSWVersion(): String {
    // Turns a digit string such as "010203" into "1.2.3"; a string that already contains "." is returned unchanged
    var softVer = ""

    if (this.contains(".")) {
        softVer = this
    } else {
        if (this.length > 1) {
            softVer += this.substring(0, 2).toInt().toString() //major
        }
        if (this.length > 3) {
            softVer += "." + this.substring(2, 4).toInt()     //minor
        }
        if (this.length > 5) {
            val r =  this.substring(4, 6).toInt()
            if(r > 0) softVer += "." + r       //release
        }
    }
    return softVer
}
