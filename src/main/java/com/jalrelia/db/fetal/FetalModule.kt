/*
 * Declares a Realm library module whose schema holds only DataRecord.
 */
package com.jalrelia.db.fetal

import io.realm.annotations.RealmModule

@RealmModule (classes = arrayOf(DataRecord::class), library = true)
class FetalModule {
}
