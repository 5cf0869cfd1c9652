/*
 * Moves a Realm database schema forward one version at a time inside a single `migrate` call. Each
 * `if` block tests a local version counter, creates or changes model classes, and then raises the
 * counter so the next block runs straight after. Starting from version 0, every step runs in
 * order. Starting from version 3, only the last two steps run. Classes are created only when
 * `schema.get` finds them missing, so classes that already exist are left untouched. `newVersion`
 * is only logged and never checked.
 */
package com.evvelor.lib.oxysmart.objs.realm

import android.util.Log
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class OxySmartRealmMigration: RealmMigration {
    companion object {
        val TAG = "OxySmartRealmMigration"
    }

    /**
     * `equals` and `hashCode` just call the identity-based versions from `Any`, so two separate
     * instances never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // The parameter is shadowed so it can be incremented as each step finishes. For example,
        // an `oldVersion` of 1 runs the steps for 1, 2, 3 and 4 in turn.
        var oldVersion = oldVersion
        Log.d(TAG, "$TAG migrate: $oldVersion -> $newVersion")

        val schema = realm.schema

        // Step 0 to 1 creates `OxySmartDevice`, keyed by its `name` string, and then
        // `OxySmartData`, which links to it.
        if (oldVersion == 0L) {
            var deviceSchema = schema.get("OxySmartDevice")
            if(deviceSchema == null) {
                schema.create("OxySmartDevice")
                        .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("hwV", String::class.java)
                        .addField("fmV", String::class.java)
                        .addField("btlV", String::class.java)
                        .addField("branchCode", String::class.java)
                        .addField("protocolV", String::class.java)
                        .addField("sn", String::class.java)

                // The schema is read again so the link field below has a target class. If
                // `OxySmartDevice` already existed, the existing schema is used instead.
                deviceSchema = schema.get("OxySmartDevice")
            }

            val oxyDataSchema = schema.get("OxySmartData")
            // `OxySmartData` is created only when the device class is present and `OxySmartData`
            // is not, because its `device` link needs that target class.
            if(deviceSchema != null && oxyDataSchema == null) {
                // `id` is a primitive long primary key, and `date`, both byte arrays and `note`
                // are marked required, so they cannot hold null.
                schema.create("OxySmartData")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("device", deviceSchema)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("spo2Array", ByteArray::class.java, FieldAttribute.REQUIRED)
                        .addField("prArray", ByteArray::class.java, FieldAttribute.REQUIRED)
                        .addField("status", Int::class.javaPrimitiveType)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)

                schema.get("OxySmartData")
            }

            // The counter advances even when nothing was created, so the later steps still run.
            oldVersion++
        }

        // Step 1 to 2 adds `PcRecord`, which links to `OxySmartDevice`. If the device class is
        // missing, the class is not created, but the version still advances.
        if (oldVersion == 1L) {
            val deviceSchema = schema.get("OxySmartDevice")
            val pcSchema = schema.get("PcRecord")
            if(deviceSchema != null && pcSchema == null) {
                schema.create("PcRecord")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("device", deviceSchema)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("spo2", Int::class.javaPrimitiveType)
                        .addField("pr", Int::class.javaPrimitiveType)
                        .addField("sys", Int::class.javaPrimitiveType)
                        .addField("dia", Int::class.javaPrimitiveType)
                        .addField("status", Int::class.javaPrimitiveType)
                        .addField("delStatus", Int::class.javaPrimitiveType)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)

                schema.get("PcRecord")
            }

            oldVersion++
        }

        // Step 2 to 3 adds `AojUser`, then `AojTemp`, which links to a user, and then `AojNote`.
        // `AojTemp` is created only once `AojUser` exists.
        if (oldVersion == 2L) {
            var aojUserSchema = schema.get("AojUser")
            if(aojUserSchema == null) {
                schema.create("AojUser")
                        .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String::class.java, FieldAttribute.REQUIRED)
                        .addField("gender", Byte::class.javaPrimitiveType)
                        .addField("age", Byte::class.javaPrimitiveType)
                        .addField("status", Byte::class.javaPrimitiveType)

                aojUserSchema = schema.get("AojUser")
            }

            val aojTempSchema = schema.get("AojTemp")
            if(aojUserSchema != null && aojTempSchema == null) {
                schema.create("AojTemp")
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                        .addField("temp0", Byte::class.java)
                        .addField("temp1", Byte::class.java)
                        .addField("celDegree", Float::class.java)
                        .addField("fahDegree", Float::class.java)
                        .addRealmObjectField("user", aojUserSchema)
                        .addField("note", String::class.java, FieldAttribute.REQUIRED)
                        .addField("mode", Byte::class.java)
                        .addField("status", Byte::class.java)

                schema.get("AojTemp")
            }

            if(schema.get("AojNote") == null) {
                // `note` is both the primary key and required, so each note text can appear at
                // most once and cannot be null.
                schema.create("AojNote")
                        .addField("note", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                        .addField("date", Date::class.java, FieldAttribute.REQUIRED)

                schema.get("AojNote")
            }

            oldVersion++
        }

        // Step 3 to 4 adds the `spo2Pr` int field to an existing `PcRecord`. If `PcRecord` is
        // absent, no field is added, but the counter still moves to 4.
        if (oldVersion == 3L) {
            val pcSchema = schema.get("PcRecord")
            if(pcSchema != null) {
                pcSchema.addField("spo2Pr", Int::class.java)
            }

            oldVersion++
        }

        // The lookup happens before the version test, so this last step needs both version 4 and
        // an existing `OxySmartData`. Each summary field is removed only if `hasField` reports it,
        // and this step does not raise the counter.
        val oxySmartData = schema.get("OxySmartData")
        if (oldVersion == 4L && oxySmartData != null) {

            if (oxySmartData.hasField("minPr")) {
                oxySmartData.removeField("minPr")
            }

            if (oxySmartData.hasField("minSpo2")) {
                oxySmartData.removeField("minSpo2")
            }

            if (oxySmartData.hasField("maxPr")) {
                oxySmartData.removeField("maxPr")
            }

            if (oxySmartData.hasField("maxSpo2")) {
                oxySmartData.removeField("maxSpo2")
            }

            if (oxySmartData.hasField("avgPr")) {
                oxySmartData.removeField("avgPr")
            }

            if (oxySmartData.hasField("statisticsDuration")) {
                oxySmartData.removeField("statisticsDuration")
            }

            if (oxySmartData.hasField("avgSpo2")) {
                oxySmartData.removeField("avgSpo2")
            }
        }
    }
}
