/*
 * Opens Realm instances on two separate files, bp.realm and bp.realm.noble. Both use the same
 * module, migration and schema version 5, and each file is migrated on its own.
 */
package com.jalrelia.db.bp

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * 血压Realm实例
 */
object BPRealm {
    /**
     * Builds a new configuration on every call; the caller receives an open Realm instance and is
     * responsible for closing it.
     */
    fun getRealm(): Realm {
        val config = RealmConfiguration.Builder()
            .name("bp.realm") //Realm数据库名称
            .schemaVersion(5)   //Realm数据库版本号
            .modules(BpRealmModule())   //realm module
            .migration(BpRealmMigration())  //新版本的迁移代码
            .allowWritesOnUiThread(true)
            .build()
        //获取realm对象
        return Realm.getInstance(config)
    }

    /**
     * Has the same settings as getRealm except the file name, so records stored here stay apart
     * from bp.realm.
     */
    fun getNoBleRealm(): Realm {
        val config = RealmConfiguration.Builder()
            .name("bp.realm.noble") //Realm数据库名称
            .schemaVersion(5)   //Realm数据库版本号
            .modules(BpRealmModule())   //realm module
            .migration(BpRealmMigration())  //新版本的迁移代码
            .allowWritesOnUiThread(true)
            .build()
        //获取realm对象
        return Realm.getInstance(config)
    }
}
