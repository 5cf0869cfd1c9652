/*
 * Steps a Realm schema forward from an older version by running version checks in order. The
 * version-0 block adds device, ECG item and ECG detail classes and then advances the local
 * counter, so the version-1 block runs in the same call and adds two pod record classes. Each
 * class is created only when the schema lacks it, so a class that is already present keeps its
 * existing fields. newVersion is never read, so a database already at version 2 or higher passes
 * through unchanged.
 */
package com.evvelor.ixnedex.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import java.util.Date

class IxnedexRealmMigration : RealmMigration {

    /**
     * Realm calls this with the stored version as oldVersion; any schema work happens through the
     * DynamicRealm's schema, not through model classes.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // A mutable copy lets each block hand off to the next: version 0 runs both blocks, version
        // 1 runs only the second, and 2 or higher runs neither.
        var version = oldVersion

        if (version == 0L) {
            // This check, and the ones like it below, stop a class from being created twice when
            // the schema already holds it.
            if (schema.get("RealmDevice") == null) {
                // name is the primary key, so device names must be unique; the String fields have
                // no REQUIRED attribute and may hold null, while the Int fields map to Java
                // primitives.
                schema.create("RealmDevice")
                    .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("region", String::class.java)
                    .addField("model", String::class.java)
                    .addField("hardwareVer", String::class.java)
                    .addField("softwareVer", Int::class.java)
                    .addField("languageVer", Int::class.java)
                    .addField("curLanguage", String::class.java)
                    .addField("spcpVer", String::class.java)
                    .addField("fileVer", String::class.java)
                    .addField("mode", String::class.java)
                    .addField("sn", String::class.java)
                    .addField("branchCode", String::class.java)
            }

            // There is no primary key here, so duplicate rows for the same deviceName and date can
            // coexist; the date is kept as a Long, not a Date.
            if (schema.get("RealmEcgItem") == null) {
                schema.create("RealmEcgItem")
                    .addField("deviceName", String::class.java)
                    .addField("date", Long::class.java)
                    .addField("hr", Int::class.java)
                    .addField("ecgResult", Int::class.java)
                    .addField("oxi", Int::class.java)
                    .addField("oxiResult", Int::class.java)
                    .addField("pr", Int::class.java)
                    .addField("user", Int::class.java)
                    .addField("isDownloaded", Boolean::class.java)
                    .addField("duration", Int::class.java)
                    .addField("isRead", Boolean::class.java)
                    .addField("isDeleted", Boolean::class.java)
                    .addField("indicator", Int::class.java)
            }

            // The raw waveform, heart-rate and file data are stored as byte arrays, and this class
            // also has no primary key.
            if (schema.get("RealmEcgDetail") == null) {
                schema.create("RealmEcgDetail")
                    .addField("fileName", String::class.java)
                    .addField("deviceName", String::class.java)
                    .addField("duration", Int::class.java)
                    .addField("hrsSize", Int::class.java)
                    .addField("wavedateSize", Int::class.java)
                    .addField("hr", Int::class.java)
                    .addField("diagnosisBytes", ByteArray::class.java)
                    .addField("measureMode", Int::class.java)
                    .addField("filterMode", Int::class.java)
                    .addField("hrs", ByteArray::class.java)
                    .addField("wavedate", ByteArray::class.java)
                    .addField("file", ByteArray::class.java)
            }

            // Advancing the counter here is what makes the version-1 block below run in the same
            // migration.
            ++version
        }

        if (version == 1L) {
            if (schema.get("CkPodAppRecord") == null) {
                // Every field is REQUIRED, so none may be null, unlike the classes above; id is
                // the String primary key and date is a Date.
                schema.create("CkPodAppRecord")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("spo2Array", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("prArray", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("tempArray", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("state", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
            }

            // Like CkPodAppRecord, every field is required; it holds single readings as Byte and
            // Short values instead of arrays.
            if (schema.get("CkPodDeviceRecord") == null) {
                schema.create("CkPodDeviceRecord")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("lead", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("spo2", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pi", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("temp", Short::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
            }
        }

    }
}
