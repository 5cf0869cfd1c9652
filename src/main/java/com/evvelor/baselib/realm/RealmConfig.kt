/*
 * Names each Realm database file with its current schema version; the add path in AiResultRealmDao
 * opens the user file at its listed version.
 */
package com.evvelor.baselib.realm

object RealmConfig {
    const val EX_REALM_CONFIG_NAME = "ixnedex.realm"
    const val EX_CURRENT_REALM_CONFIG_VERSION = 2L

    const val BP_REALM_CONFIG_NAME = "bp.realm"
    const val BP_REALM_CONFIG_NAME_NO_BLE = "bp.realm.noble"
    const val BP_CURRENT_REALM_CONFIG_VERSION = 4L

    const val USER_REALM_CONFIG_NAME = "user.realm"                             //用于所有设备的分析结果保存和查询，注意加入UserId
    const val USER_CURRENT_REALM_CONFIG_VERSION = 0L                            //当前版本 0 ，AI 分析结果数据库
}
