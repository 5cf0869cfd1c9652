/*
 * Upgrades an existing ixnedex.realm schema step by step toward version 3 by editing the dynamic
 * schema by class and field name. A local copy of oldVersion is advanced after a step so one call
 * runs every later step in turn. The version-1 class creation and the version-1 field additions
 * are two separate blocks, and only the second advances the count. Class creation is skipped when
 * the class already exists, and some added fields are checked first, so a schema that already
 * holds part of a step still passes.
 */
package com.jalrelia.db.ex

import com.blankj.utilcode.util.LogUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute.PRIMARY_KEY
import io.realm.FieldAttribute.REQUIRED
import io.realm.RealmMigration
import java.util.Date

class IxnedexRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Shadows the parameter so each step can bump it; upgrading from 0 runs the 0 step, both 1
        // steps and the 2 step in one pass, while from 2 only isUploading is added.
        var oldVersion = oldVersion
        val schema = realm.schema

        // Logs the version pair at error level each time Realm runs a migration.
        LogUtils.e("IxnedexRealmMigration：$oldVersion >>> $newVersion")

        // Version 0 gains the three device and ECG classes; their String and ByteArray fields are
        // added without REQUIRED and so stay nullable, while the Kotlin Int and Boolean classes
        // map to Java primitives.
        if (oldVersion == 0L) {
            // 添加 RealmDevice
            if (schema.get("RealmDevice") == null) {
                // The name field is the primary key, so two RealmDevice rows cannot share a name.
                schema.create("RealmDevice")
                    .addField("name", String::class.java, PRIMARY_KEY)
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
                schema.get("RealmDevice")
            }

            //添加 RealmEcgItem
            if (schema.get("RealmEcgItem") == null) {
                schema.create("RealmEcgItem")
                    .addField("deviceName", String::class.java)
                    .addField("date", Long::class.java)
                    .addField("hr", Int::class.java)
                    .addField("ecgResult", Int::class.java)
                    .addField("oxi", Int::class.java)
                    .addField("oxiResult", Int::class.java) // ecg oxi result
                    .addField("pr", Int::class.java)
                    .addField("user", Int::class.java)
                    .addField("isDownloaded", Boolean::class.java)
                    .addField("duration", Int::class.java)
                    .addField("isRead", Boolean::class.java)
                    .addField("isDeleted", Boolean::class.java)
                    .addField("indicator", Int::class.java)
                schema.get("RealmEcgItem")
            }


            // 添加 RealmEcgDetail
            if (schema.get("RealmEcgDetail") == null) {
                schema.create("RealmEcgDetail")
                    .addField("fileName", String::class.java)
                    .addField("deviceName", String::class.java)
                    .addField("duration", Int::class.java)
                    .addField("hrsSize", Int::class.java)
                    .addField("wavedateSize", Int::class.java)
                    .addField("hr", Int::class.java)
                    .addField("diagnosisBytes", ByteArray::class.java)
                    .addField("measureMode", Int::class.java) // measure mode
                    .addField("filterMode", Int::class.java) // filter mode
                    .addField("hrs", ByteArray::class.java)
                    .addField("wavedate", ByteArray::class.java)
                    .addField("file", ByteArray::class.java)
                schema.get("RealmEcgDetail")
            }
            oldVersion++
        }

        // Does not advance oldVersion, so the field additions below still run for a version-1
        // file.
        if (oldVersion == 1L) {
            // 添加 CkPodAppRecord、CkPodDeviceRecord
            if (schema.get("CkPodAppRecord") == null) {
                // Field names and types, REQUIRED included, must match the CkPodAppRecord bean
                // exactly, or the stored schema will not match the model.
                schema.create("CkPodAppRecord")
                    .addField("id", String::class.java, PRIMARY_KEY, REQUIRED)
                    .addField("name", String::class.java, REQUIRED)
                    .addField("deviceName", String::class.java, REQUIRED)
                    .addField("date", Date::class.java, REQUIRED)
                    .addField("spo2Array", ByteArray::class.java, REQUIRED)
                    .addField("prArray", ByteArray::class.java, REQUIRED)
                    .addField("tempArray", ByteArray::class.java, REQUIRED)
                    .addField("state", Byte::class.java, REQUIRED)
                    .addField("isDelete", Boolean::class.java, REQUIRED)
                    .addField("note", String::class.java, REQUIRED)
                schema.get("CkPodAppRecord")
            }

            if (schema.get("CkPodDeviceRecord") == null) {
                // Mirrors CkPodDeviceRecord's fields one to one; its private isDelete is still a
                // stored column.
                schema.create("CkPodDeviceRecord")
                    .addField("id", String::class.java, PRIMARY_KEY, REQUIRED)
                    .addField("name", String::class.java, REQUIRED)
                    .addField("deviceName", String::class.java, REQUIRED)
                    .addField("date", Date::class.java, REQUIRED)
                    .addField("lead", Byte::class.java, REQUIRED)
                    .addField("spo2", Byte::class.java, REQUIRED)
                    .addField("pr", Byte::class.java, REQUIRED)
                    .addField("pi", Byte::class.java, REQUIRED)
                    .addField("temp", Short::class.java, REQUIRED)
                    .addField("isDelete", Boolean::class.java, REQUIRED)
                schema.get("CkPodDeviceRecord")
            }
        }

        if (oldVersion == 1L) {
            // A missing RealmEcgItem class skips these fields entirely; after the version-0 step
            // it exists, since that step creates it.
            val realmEcgItem = schema.get("RealmEcgItem")
            if (realmEcgItem != null) {
                // Unlike the other steps, these fields are added without a hasField check, so each
                // name must be new to the class; deviceName is also switched to required.
                realmEcgItem
                    .addField("ecgId", String::class.java, REQUIRED)
                    .addField("userId", String::class.java, REQUIRED)
                    .addField("member", String::class.java, REQUIRED)
                    .addField("memberId", String::class.java, REQUIRED)
                    .addField("memberIcon", String::class.java, REQUIRED)
                    .addField("remark", String::class.java, REQUIRED)
                    .addField("fileId", String::class.java, REQUIRED)
                    .addField("fileUrl", String::class.java, REQUIRED)
                    .addField("analysisUrl", String::class.java, REQUIRED)
                    .addField("isUploaded", Boolean::class.java)
                    .addField("isAnalysis", Int::class.java)
                    .addField("aiDiagnosis", String::class.java, REQUIRED)
                    .addField("aiDiagnosisCode", String::class.java)
                    .addField("aiSuggestion", String::class.java, REQUIRED)
                    .addField("waveDateSize", Int::class.java)
                    .addField("file", ByteArray::class.java)
                    .addField("waveDate", ByteArray::class.java)
                    .addField("diagnosisBytes", ByteArray::class.java)
                    .addField("deviceSn", String::class.java, REQUIRED)
                    .setRequired("deviceName", true)

                LogUtils.d("realmEcgItem addField")
            }
            // note and userId are added only if absent and stay nullable.
            val realmEcgDetail = schema.get("RealmEcgDetail")
            if (realmEcgDetail !=  null) {
                if (!realmEcgDetail.hasField("note")) {
                    realmEcgDetail.addField("note", String::class.java)
                }
                if (!realmEcgDetail.hasField("userId")) {
                    realmEcgDetail.addField("userId", String::class.java)
                }
            }
            // Moves to 2 only after both version-1 blocks have run.
            oldVersion++
        }

        // Also reached by files that started at 0 or 1 through the earlier increments; oldVersion
        // is not advanced after this last step.
        if (oldVersion == 2L) {
            val realmEcgItem = schema.get("RealmEcgItem")
            if (realmEcgItem != null) {
                if (!realmEcgItem.hasField("isUploading")) {
                    realmEcgItem.addField("isUploading", Boolean::class.java, REQUIRED)
                }
            }
        }
    }

    /**
     * Realm compares configurations when it opens the same file again. Every
     * IxnedexRealmMigration instance must count as equal, or a fresh instance per access would
     * make the configurations differ.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is IxnedexRealmMigration
    }

    /**
     * Returns one constant so every instance hashes alike, matching equals.
     */
    override fun hashCode(): Int {
        return 43
    }
}
