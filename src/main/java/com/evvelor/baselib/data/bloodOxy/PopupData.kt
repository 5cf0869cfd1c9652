/*
 * Mutable holder of a Boolean flag, initially false, and white and black URL strings.
 */
package com.evvelor.baselib.data.bloodOxy

class PopupData {
    var flag=false
    var whiteUrl = ""
    var blackUrl = ""
}
