/*
 * Shared constants: the Realm configuration name and version, and a temp-unit key.
 */
package com.evvelor.checkpod.data

object Constant {
    const val REALM_CONFIG_NAME = "ixnedex.realm"
    const val CURRENT_REALM_CONFIG_VERSION = 2L

    const val CURRENT_CHECK_POD_TEMP_UNIT = "CURRENT_CHECK_POD_TEMP_UNIT"

}
