package com.evvelor.common.util.datastore

import android.content.Context

/**
 * Creates a [DataStoreUtils] for the given context; used as a constructor reference.
 */
internal val dataStoreUtilsCreator: (Context) -> DataStoreUtils = ::DataStoreUtils
