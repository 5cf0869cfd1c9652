/*
 * Holds one app-wide admin mode flag, which stays false until code sets it.
 */
package com.evvelor.lib.bodyfat.data

class GlobalData {
    companion object{
        var adminMode: Boolean = false
    }
}
