package com.evvelor.common.util.datastore

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Data Storeをすべてクリアする。(注意:実装する場合は注意すること)
 * */
fun clearDataStore(): suspend (MutablePreferences) -> Unit = {
    it.clear()
}
