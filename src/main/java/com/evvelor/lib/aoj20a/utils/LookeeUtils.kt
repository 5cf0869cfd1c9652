/*
 * Holds one static check that compares the current device's branch code, read from GlobalData,
 * against a fixed list of eight-character code strings.
 */
package com.evvelor.lib.aoj20a.utils

import com.evvelor.lib.oxysmart.data.GlobalData

class LookeeUtils {
    companion object{
        // Whether the current device's branch code is one of the listed ones
        fun isVisibily():Boolean{
            val visibilys = arrayOf("20010000",
                "21010000",
                "21010001",
                "21010002",
                "21010003",
                "21050000",
                "22020000",
                "23010000",
                "23020000",
                "23030000",
                "23020001",
                "23010001",
                "23010002",
                "24010002",
                "24010001",
                "29010000",
                "25010000",
                "21070000",
                "21011001",
                "26010000",
                "26010002",
                "27010000",
                "27010002",
                "28010000",
                "28010000",
                "2A010000",
                "2B010000",
                "2B010100")
            // Stays false when GlobalData.device or its branchCode is null, because no listed
            // string equals null.
            var visiby=false
            for (it in visibilys)
            {
                // The flag is reassigned on every pass, so the break on the first match is what
                // keeps a true result; without it a later mismatch would reset the flag to false.
                visiby = it == GlobalData.device?.branchCode
                if(visiby)
                {
                    break
                }

            }
            return visiby
        }
    }
}
