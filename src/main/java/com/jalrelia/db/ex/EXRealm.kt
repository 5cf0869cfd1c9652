/*
 * Opens the ixnedex.realm file at schema version 3 with ExRealmModule and IxnedexRealmMigration;
 * each read of realm builds a new configuration, while exRealm keeps one instance fetched at
 * initialization.
 */
package com.jalrelia.db.ex

import io.realm.Realm
import io.realm.RealmConfiguration

object EXRealm {
    val realm: Realm
        get() {
            val realmConfig =
                RealmConfiguration.Builder()
                    .name("ixnedex.realm")
                    .schemaVersion(3L)
                    .modules(ExRealmModule())
                    .migration(IxnedexRealmMigration())
                    .allowWritesOnUiThread(true)
                    .build()

            return Realm.getInstance(realmConfig)
        }

    // 对象初始化时创建一次，之后复用同一个实例
    val exRealm: Realm = realm
}
