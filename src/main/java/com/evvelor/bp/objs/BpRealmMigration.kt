/*
 * Upgrades the stored Realm schema one step at a time from the version found on disk. The
 * version-0 step creates the device, blood pressure result, ECG result and file tables, each only
 * if absent, then advances to 1. The version-1 step marks the ECG and file name and byte fields
 * required and adds the BpmData table. Because the local version is advanced in place, a database
 * at 0 runs both steps in one call; newVersion is never read, and the version-1 step does not
 * advance the counter.
 */
package com.evvelor.bp.objs

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class BpRealmMigration : RealmMigration{

    /**
     * All instances compare equal and share one constant hash, keeping equals and hashCode
     * consistent so configurations built with separate instances of this migration still match.
     */
    override fun hashCode(): Int {
        return 37
    }

    override fun equals(other: Any?): Boolean = other is BpRealmMigration

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // A local copy, so each step can bump it and let the following step run in the same call.
        var version = oldVersion
        var schema = realm.schema
        // Every create below is guarded by a null check, so a schema that already has a table is
        // left as it is instead of failing on a duplicate class.
        if (version == 0L) {
            if (schema.get("BeDevice")==null) {
                // name is the primary key, so device rows are unique by name.
                schema.create("BeDevice")
                    .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("hwV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fmV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("btlV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("branchCode", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("protocolV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("curTime", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("protocolMaxLen", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("snLen", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("sn", String::class.java, FieldAttribute.REQUIRED)
            }

            if (schema.get("BeBpResult")==null) {
                // No primary key here, so several rows may share a file name.
                schema.create("BeBpResult")
                    .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("statusCode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("mean", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Int::class.java, FieldAttribute.REQUIRED)                     // pr
                    .addField("diagnose", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
            }

            if (schema.get("BeEcgResult")==null) {
                // diagnose and wave are added without REQUIRED and so start nullable; the
                // version-1 step makes them required. filterWave has no column because BeEcgResult
                // marks it @Ignore.
                schema.create("BeEcgResult")
                    .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("duration", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("diagnose", ByteArray::class.java)
                    .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qrs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pvcs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qtc", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("bpConnectMode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("wave", ByteArray::class.java)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
            }

            if (schema.get("BeFile")==null) {
                // fileName, deviceName and content start nullable here and are made required in
                // the version-1 step, matching the lateinit non-null properties of BeFile.
                schema.create("BeFile")
                    .addField("fileName", String::class.java)
                    .addField("deviceName", String::class.java)
                    .addField("version", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("type", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileSize", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("downloaded", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("content", ByteArray::class.java)
            }
            // Bumped only after all four tables exist, so the version-1 step below runs next in
            // this same call.
            version++
        }

        if (version == 1L){
            // Fetches the ECG result table; ?.apply skips the change when that table is missing.
            val deviceSchema = schema.get("BeEcgResult")
            deviceSchema?.apply {
                setRequired("diagnose", true)
                setRequired("wave",true)
            }

            // Same pattern for the file table: the three fields left nullable at creation become
            // required.
            val fileSchema = schema.get("BeFile")
            fileSchema?.apply {
                setRequired("deviceName", true)
                setRequired("fileName", true)
                setRequired("content", true)
            }

            // BpmData uses id as its required primary key; sys, dia, pr and storeId are ints,
            // while regularHrFlag and userId are single bytes.
            if (schema.get("BpmData")==null) {

                schema.create("BpmData")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("regularHrFlag", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("userId", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("storeId", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note",String::class.java, FieldAttribute.REQUIRED)
            }
        }


    }
}
