/*
 * The top-level preferencesDataStore delegate keeps a single DataStore for the
 * BASE_DATA_STORE_NAME file, so every context shares the same preferences; Java callers reach it
 * through baseDataStoreOf.
 */
@file:JvmName("ContextExtKt")

package com.evvelor.common.util.kt

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.baseDataStore: DataStore<Preferences> by preferencesDataStore(BASE_DATA_STORE_NAME)

/**
 * The app-wide preferences DataStore of this context.
 */
@JvmName("baseDataStoreOf")
fun Context.getBaseDataStore(): DataStore<Preferences> = baseDataStore
