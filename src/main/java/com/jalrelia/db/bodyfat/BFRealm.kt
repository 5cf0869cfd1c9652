/*
 * Opens the body-fat Realm file at schema version 5, registering the model classes from
 * BFRealmModule and the step-by-step upgrade in BFRealmMigration.
 */
package com.jalrelia.db.bodyfat

import io.realm.Realm
import io.realm.RealmConfiguration

object BFRealm {

    fun initRealm(): Realm {
        val realmConfiguration = RealmConfiguration.Builder()
                .name("body_fat_scale.realm")
                .schemaVersion(5)
                .modules(BFRealmModule())
                .migration(BFRealmMigration())
                .allowWritesOnUiThread(true)
                .build()
        return Realm.getInstance(realmConfiguration)
    }
}
