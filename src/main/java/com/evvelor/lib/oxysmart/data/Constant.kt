/*
 * Shared constants: data-type byte codes, string keys for screen state, policy and terms page
 * addresses per region, and the storage config file name and version.
 */
package com.evvelor.lib.oxysmart.data

object Constant {
    /**
     * Codes 0 and 1 tell SpO2 data apart from pulse-rate data.
     */
    const val DATA_TYPE_SPO2: Byte = 0
    const val DATA_TYPE_PR: Byte = 1

    const val CURRENT_PC_MEASURE_INTERVAL = "CURRENT_PC_MEASURE_INTERVAL"

    /**
     * Whether the choosing mode dialog should popup
     */
    const val CURRENT_STATE_HIDE_CHOOSE_MODE_DIALOG = "CURRENT_STATE_HIDE_CHOOSE_MODE_DIALOG"

    const val CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE = "CURRENT_STATE_SHOW_TIP_DIALOG_SWITCH_STATE"

    const val PRIVACY_POLICY_CN = "https://care.example/docs/privacy.html?"
    const val PRIVACY_POLICY_EU = "https://care.example/docs/privacy.html?lang=3"
    const val TERMS_OF_USE_CN = "https://care.example/docs/termsOfUse.html?"
    const val TERMS_OF_USE_EU = "https://care.example/docs/termsOfUse.html?lang=3"



    /**
     * Stored as a Long and paired with the config file name below.
     */
    const val CURRENT_REALM_CONFIG_VERSION = 5L

    const val REALM_CONFIG_NAME = "oxy_smart.realm"
}
