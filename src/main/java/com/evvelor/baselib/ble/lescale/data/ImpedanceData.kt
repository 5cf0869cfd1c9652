/*
 * Holds ten impedance readings as nullable strings. Each one defaults to "0.0", so an instance can
 * be built from only the channels a caller has.
 */
package com.evvelor.baselib.ble.lescale.data

data class ImpedanceData(
        val impendences0: String? = "0.0",
        val impendences1: String? = "0.0",
        val impendences2: String? = "0.0",
        val impendences3: String? = "0.0",
        val impendences4: String? = "0.0",
        val impendences5: String? = "0.0",
        val impendences6: String? = "0.0",
        val impendences7: String? = "0.0",
        val impendences8: String? = "0.0",
        val impendences9: String? = "0.0"
)
