/*
 * Opens the duoek.realm database with its schema version, migration and module classes.
 */
package com.jalrelia.db.duoek

import io.realm.Realm
import io.realm.RealmConfiguration

object DuoEKRealm {
    /**
     * Each read builds a new configuration and Realm instance, which the caller must close.
     */
    val realm: Realm
        get() {
            val config = RealmConfiguration.Builder().name("duoek.realm").schemaVersion(5).modules(DuoekLibraryModule())
                    .migration(DuoEkRealmMigration()).allowWritesOnUiThread(true)
            return Realm.getInstance(config.build())
        }
}
