package com.jalrelia.db.fetal

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Brings fetal.realm up to schema version 2, one version per block: version 1 added deviceType
 * and version 2 added recordStartTime to DataRecord. Existing rows read 0 in the new fields.
 */
class FetalRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        var oldVer = oldVersion
        if (oldVer == 0L) {
            schema.get("DataRecord")?.apply {
                if (!hasField("deviceType")) {
                    addField("deviceType", Int::class.java)
                }
            }
            oldVer++
        }
        if (oldVer == 1L) {
            schema.get("DataRecord")?.apply {
                if (!hasField("recordStartTime")) {
                    addField("recordStartTime", Long::class.java)
                }
            }
        }
    }

    /**
     * Every instance is equal, so configurations built with separate migration objects match when
     * the same file is opened again.
     */
    override fun equals(other: Any?): Boolean {
        return other is FetalRealmMigration
    }

    override fun hashCode(): Int {
        return 47
    }
}
