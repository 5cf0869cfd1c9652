/*
 * Opens oxy_smart.realm at schema version 6, limited to OxySmartRealmModule's classes, with
 * OxySmartRealmMigration bringing older files up to that version.
 */
package com.jalrelia.db.oxysmart

import io.realm.Realm
import io.realm.RealmConfiguration

object OxySmartRealm {

    /**
     * The same instance goes into every configuration this object builds, so the migration
     * compares equal by identity from one getRealm call to the next.
     */
    val migration = OxySmartRealmMigration()

    fun getRealm(): Realm {
        val config = RealmConfiguration.Builder()
                .name("oxy_smart.realm")
                .schemaVersion(6)
                .modules(OxySmartRealmModule())
                .migration(migration)
                .allowWritesOnUiThread(true)
                .build()
        return Realm.getInstance(config)
    }
}
