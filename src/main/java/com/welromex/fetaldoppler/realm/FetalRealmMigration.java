package com.welromex.fetaldoppler.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Brings fetal.realm to schema version 1: version 1 added deviceType to DataRecord, so records
 * stored before it read 0 (AD51).
 */
public class FetalRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            RealmObjectSchema dataRecordSchema = schema.get("DataRecord");
            if (dataRecordSchema != null && !dataRecordSchema.hasField("deviceType")) {
                dataRecordSchema.addField("deviceType", int.class);
            }
        }
    }

    /**
     * Every instance is equal, so configurations built with separate new FetalRealmMigration()
     * objects open the same file without a mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FetalRealmMigration;
    }

    @Override
    public int hashCode() {
        return 41;
    }
}
