package com.evvelor.lib.bodyfat.data

import com.evvelor.lib.bodyfat.objs.realm.BFUser

object Constant {
    var user: BFUser? = null
    /**
     * Realm file name and schema version; a different name opens a separate file.
     */
    const val REALM_CONFIG_NAME = "body_fat_scale.realm"
    const val CURRENT_REALM_CONFIG_VERSION = 1L

    const val CHANGE_HEIGHT_UNIT = "CHANGE_HEIGHT_UNIT"
    const val CHANGE_WEIGHT_UNIT = "CHANGE_WEIGHT_UNIT"

    const val CURRENT_BF_HEIGHT_UNIT = "CURRENT_BF_HEIGHT_UNIT"
    const val CURRENT_BF_WEIGHT_UNIT = "CURRENT_BF_WEIGHT_UNIT"

    /**
     * Weight and height codes reuse 0 and 1, so the key decides which applies.
     */
    const val BF_WEIGHT_UNIT_LB = 0
    const val BF_WEIGHT_UNIT_KG = 1

    const val BF_HEIGHT_UNIT_FT = 0
    const val BF_HEIGHT_UNIT_CM = 1

    const val KEY_CURRENT_BF_USER_ID = "KEY_CURRENT_BF_USER_ID"

    var deviceName: String = ""
    const val CURRENT_DEVICE_NAME = "Evvelor"
    // Flag to show if the testing is finished(true) or not
    // Set it to false before a new testing
    var isTestFinished = true
}
