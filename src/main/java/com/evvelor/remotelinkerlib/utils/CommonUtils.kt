/*
 * Holds two shared string key constants in a companion object.
 */
package com.evvelor.remotelinkerlib.utils

class CommonUtils {

    companion object {
        val TEXT_IS_RESET = "isReset"
        val INTENT_WIFI_CONFIG_FAIL_STEP = "intent_wifi_config_fail_step"
    }
}
