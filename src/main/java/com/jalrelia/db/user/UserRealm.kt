/*
 * Opens the user.realm database at schema version 4, limited to UserRealmModule's classes and
 * upgraded by UserRealmMigration when the file is older; writes on the UI thread are allowed.
 */
package com.jalrelia.db.user

import io.realm.Realm
import io.realm.RealmConfiguration

object UserRealm {

    fun getRealm(): Realm {
        // 创建一个更新用户数据库的版本
        // 记住版本号必须比之前的版本号大，不然还是会崩溃
        val user: RealmConfiguration =
            RealmConfiguration.Builder()
                .name("user.realm").schemaVersion(4)
                .modules(UserRealmModule())
                .migration(UserRealmMigration())
                .allowWritesOnUiThread(true)
                .build()
        return Realm.getInstance(user)
    }
}
