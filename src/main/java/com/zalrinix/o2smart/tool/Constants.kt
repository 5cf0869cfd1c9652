package com.zalrinix.o2smart.tool

import com.zalrinix.o2smart.config.CONNECT_DEVICE_MODEL
import com.zalrinix.o2smart.config.DEVICE_BABYO2_TYPE
import com.zalrinix.o2smart.config.DEVICE_KIDSO2_TYPE
import com.zalrinix.o2smart.config.DEVICE_O2M_TYPE
import com.zalrinix.o2smart.config.DEVICE_STATION_TYPE

/**
 * The stored model of the connected device ("connect_device_model") and its values, the same
 * indices as the DEVICE_*_TYPE constants.
 */
object Constants {
    const val SP_CURRENT_DEVICE_TYPE = CONNECT_DEVICE_MODEL

    const val DEVICE_TYPE_O2MAX = DEVICE_O2M_TYPE
    const val DEVICE_TYPE_BabyO2 = DEVICE_BABYO2_TYPE
    const val DEVICE_TYPE_KIDSO2 = DEVICE_KIDSO2_TYPE
    const val DEVICE_TYPE_STATION = DEVICE_STATION_TYPE

    /**
     * Oxyfit has no model of its own in this module (models run from 0 to 10), so it takes the
     * next index.
     */
    const val DEVICE_TYPE_OXYFIT = 11
}
