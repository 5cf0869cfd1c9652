/*
 * Pairs a schema version number with a file name for each Realm database the app opens, and gives
 * the same for the Room database. The version and name in each pair are meant to be read together
 * when that database's configuration is built.
 */
package com.jalrelia.db

const val USER_CURRENT_REALM_CONFIG_VERSION = 4L
const val USER_REALM_CONFIG_NAME = "user.realm"

const val EX_CURRENT_REALM_CONFIG_VERSION = 3L
const val EX_REALM_CONFIG_NAME = "ixnedex.realm"

const val FETAL_CURRENT_REALM_CONFIG_VERSION = 2L
const val FETAL_REALM_CONFIG_NAME = "fetal.realm"

const val OXY_SMART_CURRENT_REALM_CONFIG_VERSION = 6L
const val OXY_SMART_REALM_CONFIG_NAME = "oxy_smart.realm"

const val DUOEK_CURRENT_REALM_CONFIG_VERSION = 5L
const val DUOEK_REALM_CONFIG_NAME = "duoek.realm"

const val BP_CURRENT_REALM_CONFIG_VERSION = 5L
const val BP_REALM_CONFIG_NAME = "bp.realm"
const val BP_REALM_CONFIG_NAME_NO_BLE = "bp.realm.noble"

const val BODYFAT_CURRENT_REALM_CONFIG_VERSION = 5L
const val BODYFAT_REALM_CONFIG_NAME = "body_fat_scale.realm"

/**
 * Room checks this version against the one stored on the device, and a change in it triggers a
 * migration.
 */
const val ROOM_DB_VERSION = 35
const val ROOM_DB_NAME = "app.db"
