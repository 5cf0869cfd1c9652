/*
 * Brings oxy_smart.realm from any older schema version up to 6, one step at a time, on a
 * DynamicRealm. Each step looks up its tables by name before creating them, so tables that are
 * already there are left alone. Most steps then raise the local version so that the next step also
 * runs within the same call.
 */
package com.jalrelia.db.oxysmart

import android.util.Log
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class OxySmartRealmMigration : RealmMigration {

    companion object {
        public val TAG = "OxySmartRealmMigration"
    }

    /**
     * Both overrides defer to Any, so two migrations count as equal only when they are the same
     * object.
     */
    override fun equals(obj: Any?): Boolean {
        return super.equals(obj)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Stepping from version to version means one call covers a multi-version jump. For example,
     * oldVersion 2 runs 2→3 (version becomes 3), then 3→4 (4), then the 4→5 test (4+1 equals 5, so
     * version becomes 5), then the 5→6 test (5+1 equals 6). That last step is final and does not
     * increment.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion
        Log.d(TAG, "$TAG migrate: $version -> $newVersion")
        val schema = realm.schema
        //migrate from version 0 to 1
        if (version == 0L) {
            // The device table comes first because OxySmartData links to it. It is re-read after
            // creation so the link below has a schema object to point at.
            var oxyDeviceSchema = schema.get("OxySmartDevice")
            if (oxyDeviceSchema == null) {
                oxyDeviceSchema = schema.create("OxySmartDevice")
                        .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("hwV", String::class.java)
                        .addField("fmV", String::class.java)
                        .addField("btlV", String::class.java)
                        .addField("branchCode", String::class.java)
                        .addField("protocolV", String::class.java)
                        .addField("sn", String::class.java)
                oxyDeviceSchema = schema.get("OxySmartDevice")
            }
            var oxyDataSchema = schema.get("OxySmartData")
            // OxySmartData is created only when the device table exists to serve as the link
            // target. If both tables already exist, neither is touched.
            if (oxyDeviceSchema != null && oxyDataSchema == null) {
                oxyDataSchema = schema.create("OxySmartData")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("device", oxyDeviceSchema)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("spo2Array", ByteArray::class.java)
                        .addField("prArray", ByteArray::class.java)
                        .addField("status", Int::class.java)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                oxyDataSchema = schema.get("OxySmartData")
            }
            version += 1
        }
        //migrate from version 1 to 2
        if (version == 1L) {
            var oxyDeviceSchema = schema.get("OxySmartDevice")
            var heartRecordSchema = schema.get("PcRecord")
            // PcRecord also links to OxySmartDevice, so it is skipped when the device table is
            // missing.
            if (oxyDeviceSchema != null && heartRecordSchema == null) {
                heartRecordSchema = schema.create("PcRecord")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("device", oxyDeviceSchema)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("spo2", Int::class.java)
                        .addField("pr", Int::class.java)
                        .addField("sys", Int::class.java)
                        .addField("dia", Int::class.java)
                        .addField("status", Int::class.java)
                        .addField("delStatus", Int::class.java)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)

                heartRecordSchema = schema.get("PcRecord")
            }
            version += 1
        }
        //migrate from version 2 to 3
        if (version == 2L) {
            // AojUser has to exist before AojTemp, whose user field links to it.
            var userSchema = schema.get("AojUser")
            if (userSchema == null) {
                userSchema = schema.create("AojUser")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("gender", Byte::class.java)
                        .addField("age", Byte::class.java)
                        .addField("status", Byte::class.java)
                userSchema = schema.get("AojUser")
            }
            var tempSchema = schema.get("AojTemp")
            if (userSchema != null && tempSchema == null) {
                tempSchema = schema.create("AojTemp")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("temp0", Byte::class.java)
                        .addField("temp1", Byte::class.java)
                        .addField("celDegree", Float::class.java)
                        .addField("fahDegree", Float::class.java)
                        .addRealmObjectField("user", userSchema)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("mode", Byte::class.java)
                        .addField("status", Byte::class.java)

                tempSchema = schema.get("AojTemp")
            }
            var noteSchema = schema.get("AojNote")
            if (noteSchema == null) {
                // AojNote uses the note text itself as a required primary key, so each note string
                // can appear only once.
                noteSchema = schema.create("AojNote")
                        .addField("note", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                noteSchema = schema.get("AojNote")
            }

            version += 1
        }
        //migrate from version 3 to 4
        if (version == 3L) {
            // With the safe call, a file without PcRecord simply skips the new column while the
            // version still advances.
            schema.get("PcRecord")?.addField("spo2Pr", Int::class.java)
            version += 1
        }


        // migrate from version 4 to 5: drop the statistics fields
        if ((version + 1) == 5L) {
            // The hasField guards let this step run on files whether or not they ever held these
            // statistics columns.
            schema.get("OxySmartData")?.let {
                if(it.hasField("minPr")) it.removeField("minPr")
                if(it.hasField("minSpo2")) it.removeField("minSpo2")
                if(it.hasField("maxPr")) it.removeField("maxPr")
                if(it.hasField("maxSpo2")) it.removeField("maxSpo2")
                if(it.hasField("avgPr")) it.removeField("avgPr")
                if(it.hasField("statisticsDuration")) it.removeField("statisticsDuration")
                if(it.hasField("avgSpo2")) it.removeField("avgSpo2")
            }
            version += 1
        }

        // migrate from version 5 to 6
        if ((version + 1) == 6L) {
            // OxyTempData gets a primary key id, a required date and three optional strings, and
            // AojTemp gains a temp column.
            var tempSchema = schema.get("OxyTempData")
            if (tempSchema == null) {
                tempSchema = schema.create("OxyTempData")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("tempData",  String::class.java)
                        .addField("deviceName",  String::class.java)
                        .addField("deviceSn",  String::class.java)
            }
            tempSchema = schema.get("OxyTempData")
            schema.get("AojTemp")?.addField("temp", Float::class.java)
        }
    }
}
