/*
 * Opens fetal.realm at schema version 2 with only FetalModule's classes, and upgrades older files
 * through FetalRealmMigration.
 */
package com.jalrelia.db.fetal

import io.realm.Realm
import io.realm.RealmConfiguration

object FetalRealm {

    fun getRealm(): Realm {
        val config = RealmConfiguration.Builder()
                .name("fetal.realm")
                .schemaVersion(2)
                .modules(FetalModule())
                    .migration(FetalRealmMigration())
                .allowWritesOnUiThread(true)
                .build()
        // Each call hands back an instance the caller has to close.
        return Realm.getInstance(config)
    }
}
