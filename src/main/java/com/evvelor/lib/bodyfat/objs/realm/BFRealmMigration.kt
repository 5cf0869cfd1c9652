/*
 * Realm migration that builds the BFUser table when upgrading from schema version 0; migrations
 * from any other starting version change nothing.
 */
package com.evvelor.lib.bodyfat.objs.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class BFRealmMigration: RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        if (oldVersion == 0L) {
            // The table is created only when absent, so the migration does not fail if it already
            // exists; the field types match BFUser's properties.
            if (schema["BFUser"] == null) {
                schema.create("BFUser")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("gender", Byte::class.java)
                        .addField("date", java.util.Date::class.java, FieldAttribute.REQUIRED)
                        .addField("height", Short::class.java)
                        .addField("status", Byte::class.java)
                schema["BFUser"]
            }
        }

    }
}
