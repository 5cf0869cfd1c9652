/*
 * Shared constants: relative folder names, each ending in a slash, and the preferences DataStore
 * file name.
 */
@file:JvmName("ConstantsKt")

package com.evvelor.common.util.kt

const val BASE_HOST_FILE_PATH = "host/"
const val BASE_AI_FILE_PATH = "ai/"
const val BASE_DFU_FILE_PATH = "dfu/"
const val BASE_MEDIA_FILE_PATH = "media/"
const val BASE_SHARE_FILE_PATH = "share/"

const val BASE_DATA_STORE_NAME = "evvelor_datastore"
