/*
 * Debug-only logging through android.util.Log, switched on by DEBUG and tagged TAG by default.
 */
package com.evvelor.bp.utils

import android.util.Log

class BpLogs {
    companion object {

        fun d(string: String) {
            if (DEBUG) {
                Log.d(TAG, string)
            }
        }

        /**
         * A call with one positional string reaches the overload above; the TAG default applies
         * here only when msg is passed by name.
         */
        fun d(tag: String = TAG, msg: String) {
            if ((DEBUG)){
                Log.d(tag, msg)
            }
        }
    }
}
